/*
 * Fetches a page's text on its own thread and reports back on the AWT event thread. Success
 * carries the content, and any exception becomes a failure report. The loader disconnects either
 * way.
 */
package wmt.common.components;

import java.awt.EventQueue;

import wmt.common.app.HttpFetcher;

final class PageLoaderThread extends Thread {

    NameCollection callback;
    private String pageName;
    private HttpFetcher loader = new HttpFetcher();

    public final void startLoad(final String pageName, final NameCollection callback) {
        this.pageName = pageName;
        this.callback = callback;

        try {
            // A Thread starts only once, so a second startLoad on the same instance throws
            // IllegalThreadStateException, which is printed here.
            start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void run() {
        try {
            final String content = loader.fetchText(pageName);

            EventQueue.invokeLater(new LoadSuccessRunnable(this, content));
        } catch (Exception e) {
            EventQueue.invokeLater(new LoadFailureRunnable(this));
        } finally {
            loader.disconnect();
        }
    }

    /**
     * Cancels an in-progress load.
     */
    public final void cancel() {
        loader.disconnect();
    }
}
