package wmt.common.app;

/** Told how far a transfer has come, in percent. */
public interface ProgressListener {
    void onProgress(int percent);
}
