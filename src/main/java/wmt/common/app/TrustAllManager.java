/*
 * Certificate checks that accept every client and server chain without inspecting it; HttpFetcher
 * installs this on its HTTPS retry.
 */
package wmt.common.app;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
    TrustAllManager(HttpFetcher fetcher) {
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    public final X509Certificate[] getAcceptedIssuers() {
        // Returns null rather than an array of accepted issuers.
        return null;
    }
}
