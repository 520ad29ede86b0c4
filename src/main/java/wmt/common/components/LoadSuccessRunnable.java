package wmt.common.components;

/** Hands a loaded page's text to the loader's callback, on the Swing thread. */
final class LoadSuccessRunnable implements Runnable {

    private final PageLoaderThread loader;
    private final String content;

    LoadSuccessRunnable(PageLoaderThread loader, String content) {
        this.loader = loader;
        this.content = content;
    }

    public void run() {
        loader.callback.addName(content);
    }
}
