/*
 * Runs one HttpFetcher transfer into a shared buffer on whatever thread runs it, storing any
 * exception in errors[0] instead of throwing, so the caller can rethrow it.
 */
package wmt.common.app;

import java.io.ByteArrayOutputStream;

final class FetchTask implements Runnable {
    private String url;
    private ByteArrayOutputStream buffer;
    private Exception[] errors;
    private HttpFetcher fetcher;

    FetchTask(HttpFetcher fetcher, String url, ByteArrayOutputStream buffer, Exception[] errors) {
        this.fetcher = fetcher;
        this.url = url;
        this.buffer = buffer;
        this.errors = errors;
    }

    public final void run() {
        try {
            fetcher.transfer(url, buffer);
        } catch (Exception e) {
            errors[0] = e;
        }
    }
}
