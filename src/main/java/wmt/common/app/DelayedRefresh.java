package wmt.common.app;

import wmt.radiodist.app.RadioWmtBuilderInternal;

final class DelayedRefresh implements Runnable {
    private RadioWmtBuilderInternal reader;

    DelayedRefresh(RadioWmtBuilderInternal reader) {
        this.reader = reader;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }

        RadioWmtBuilderInternal.refresh(reader);
    }
}
