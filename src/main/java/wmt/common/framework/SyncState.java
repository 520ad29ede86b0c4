package wmt.common.framework;

/**
 * Whether an element is in sync: not known yet, or known and active or not.
 */
public enum SyncState {
    UNDEFINED, INACTIVE, ACTIVE;

    public boolean isActive() {
        return this == ACTIVE;
    }
}
