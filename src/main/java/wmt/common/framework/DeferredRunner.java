/*
 * Task whose run refreshes the LinkComponent given at construction. The byte argument of the
 * private constructor is ignored.
 */
package wmt.common.framework;

final class DeferredRunner implements Task {
	
    private LinkComponent target;

    private DeferredRunner(LinkComponent link, byte byte0) {
        this.target = link;
    }

    public final void run() {
        this.target.refresh();
    }

    DeferredRunner(LinkComponent link) {
        this(link, (byte) 0);
    }
}
