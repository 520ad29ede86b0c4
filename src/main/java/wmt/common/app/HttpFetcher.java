/*
 * Copies the body of a URL into a file, a string or any output stream. transfer does the work: it
 * strips the scheme and default ports, tries plain HTTP, and if that fails retries over HTTPS with
 * a trust manager and hostname check that accept everything. A StreamPump thread copies the bytes
 * while the calling thread polls about every 300 ms, passes byte counts to listeners, and gives up
 * when the pump fails or shows no read for a whole timeout window. The connection and streams are
 * held in fields, which disconnect uses to close them from another call.
 */
package wmt.common.app;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import lombok.SneakyThrows;
import unnamed.SetReconciler;
import unnamed.TimeoutRunnable;

public final class HttpFetcher {
    /**
     * Set by transfer and cleared only by disconnect.
     */
    private URLConnection connection = null;
    /**
     * Longest time in milliseconds the pump may go without a read before transfer gives up.
     */
    private long timeoutMillis = 30000;
    private BufferedOutputStream output;
    private InputStream input;
    /**
     * Holds ProgressListener instances, notified in the order they were added.
     */
    private List listeners = new ArrayList();

    /**
     * Downloads a URL into the named file.
     *
     * @return the file the data was written to
     */
    public final File download(String url, String fn) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        final String filename = fn;

        try {
            FileOutputStream fos = new FileOutputStream(filename);
            try {
                transfer(url, fos);
            } finally {
                // transfer's closeStreams normally closes this stream already through its buffered
                // wrapper; closing it again does no harm.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new FileWriteException();
        }

        return new File(filename);
    }

    /**
     * SneakyThrows lets the checked exception stored by FetchTask be rethrown unchanged without a
     * throws clause.
     */
    @SneakyThrows
    public final String fetchText(String url, int timeout) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
        final Exception[] caught = new Exception[1];
        TimeoutRunnable r = new TimeoutRunnable("Open Url " + url, new FetchTask(this, url, buffer, caught), timeout);

        r.run();

        // A stored transfer error takes priority over the other outcomes.
        if (caught[0] != null) {
            throw caught[0];
        } else if (r.isFinished()) {
            throw new IOException("Timeout reading " + url);
        } else {
            // toString decodes the bytes with the platform default charset.
            String s = buffer.toString();
            buffer.close();

            return s;
        }
    }

    /**
     * Same copy on the calling thread without a separate overall limit; the no-progress timeout
     * inside transfer still applies.
     */
    public final String fetchText(String url) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
        final IOException[] caught = new IOException[1];
        transfer(url, buffer);

        String s = buffer.toString();
        buffer.close();

        return s;
    }

    public final void disconnect() {
        if (connection != null) {
            // Close errors are printed and ignored, so the connection field is cleared in every
            // case.
            try {
                closeStreams();
            } catch (IOException e) {
                e.printStackTrace();
            }

            connection = null;
        }
    }

    void transfer(String url, OutputStream o) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        // Cleared first so the finally block never closes streams left over from an earlier
        // transfer.
        output = null;
        input = null;

        try {
            String cleanUrl = SetReconciler.replaceAllOccurrences(url, "http://", "");
            cleanUrl = SetReconciler.replaceAllOccurrences(cleanUrl, "https://", "");
            cleanUrl = SetReconciler.replaceAllOccurrences(cleanUrl, ":80/", "/");
            cleanUrl = SetReconciler.replaceAllOccurrences(cleanUrl, ":443/", "/");

            // Plain HTTP is tried first; any exception while opening or connecting leads to the
            // HTTPS attempt.
            try {
                connection = new URL("http://" + cleanUrl).openConnection();

                connection.connect();
            } catch (Exception e) {
                // The HTTPS attempt uses a TLS context whose trust manager accepts every
                // certificate chain, plus a verifier that accepts every host name.
                final TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllManager(this) };
                connection = new URL("https://" + cleanUrl).openConnection();

                HttpsURLConnection h = (HttpsURLConnection) connection;
                h.setHostnameVerifier(new AcceptAllHostnames(this));

                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, trustAllCerts, new SecureRandom());
                h.setSSLSocketFactory(sc.getSocketFactory());

                connection.connect();
            }

            input = connection.getInputStream();
            output = new BufferedOutputStream(o);

            // The pump copies on its own thread so this loop can watch progress and apply the
            // timeout.
            StreamPump pump = new StreamPump(input, output);
            Thread t = new Thread(pump);
            t.start();
            int lastProgress = -1;
            // A limit of zero makes the first pass check progress at once; the pump starts with
            // its progress flag set, so that check passes and opens the first window.
            long timeLimit = 0;

            while (true) {
                if (pump.isFailed()) {
                    throw new ConnectException();
                }

                if (pump.isFinished()) {
                    break;
                }

                // Each timeoutMillis window needs at least one read by the pump; with 30000, no
                // read for 30 s after the last check throws ConnectException.
                if (System.currentTimeMillis() > timeLimit) {
                    if (pump.consumeProgress()) {
                        timeLimit = System.currentTimeMillis() + timeoutMillis;
                    } else {
                        throw new ConnectException();
                    }
                }

                // Listeners receive the running byte count, and only when it has changed since the
                // last report.
                int m = pump.getBytesCopied();

                if (m != lastProgress) {
                    lastProgress = m;
                    notifyProgress(lastProgress);
                }

                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                }
            }

            notifyFinished();
        } finally {
            // Runs on success and on failure, flushing and closing both streams.
            closeStreams();
        }
    }

    public final void addListener(final ProgressListener l) {
        listeners.add(l);
    }

    private void notifyFinished() {
        for (Object listener : listeners) {
        }
    }

    private void notifyProgress(int percent) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((ProgressListener) i.next()).onProgress(percent);
        }
    }

    /**
     * Output is flushed before it is closed so buffered bytes reach the target; closing the
     * BufferedOutputStream also closes the stream the caller passed in.
     */
    private void closeStreams() throws IOException {
        if (output != null) {
            output.flush();
            output.close();
        }

        if (input != null) {
            input.close();
        }
    }
}
