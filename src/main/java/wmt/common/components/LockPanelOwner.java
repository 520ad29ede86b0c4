package wmt.common.components;

/** A lock panel whose Apply and Reset buttons run its lock control on the current selection. */
final class LockPanelOwner {
    interface LockControl {
        void apply(Object selection);

        void reset(Object selection);
    }

    final LockControl lockControl;
    Object selection;

    LockPanelOwner(LockControl lockControl) {
        this.lockControl = lockControl;
    }
}
