/*
 * Downloads the text of version.xml from a remote host over HTTP, on a chosen port that defaults
 * to 80.
 */
package wmt.common.app;

import java.io.IOException;

import unnamed.RemoteService;

public class VersionFetcher {
    private final int port;

    /**
     * Fetches version.xml from the host.
     *
     * @return the version XML text
     */
    public String fetchVersion(RemoteService host) throws IOException {
        if (host == null) {
            throw new IOException("No Host Specified");
        }

        String uri = "http://" + host + ":" + port + "/" + "version.xml";
        // Uses the timed fetch, so a transfer error stored by FetchTask is rethrown here.
        String version = new HttpFetcher().fetchText(uri, 30000);

        return version;
    }

    public VersionFetcher() {
        port = 80;
    }

    public VersionFetcher(int port) {
        this.port = port;
    }
}
