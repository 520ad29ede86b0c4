package wmt.common.app;

final class DelayedRefresh implements Runnable {
    private RadioVersionReaderInternal reader;

    DelayedRefresh(RadioVersionReaderInternal reader) {
        this.reader = reader;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }

        RadioVersionReaderInternal.refresh(reader);
    }
}
