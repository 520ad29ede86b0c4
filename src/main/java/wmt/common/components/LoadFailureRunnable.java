package wmt.common.components;

/** Tells the loader's callback that the page could not be loaded, on the Swing thread. */
final class LoadFailureRunnable implements Runnable {

    private final PageLoaderThread loader;

    LoadFailureRunnable(PageLoaderThread loader) {
        this.loader = loader;
    }

    public void run() {
        loader.callback.removeName("Unable to read from the terminal.");
    }
}
