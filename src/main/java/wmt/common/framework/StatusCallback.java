package wmt.common.framework;

/** Told whether a status holds, each time it may have changed. */
public interface StatusCallback {
    void statusChanged(boolean status);
}
