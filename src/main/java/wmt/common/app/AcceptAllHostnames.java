/*
 * Accepts every host name for any TLS session; HttpFetcher installs it on the connection when it
 * retries a fetch over HTTPS.
 */
package wmt.common.app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnames implements HostnameVerifier {
    AcceptAllHostnames(HttpFetcher fetcher) {
    }

    public final boolean verify(String host, SSLSession session) {
        return true;
    }
}
