package wmt.common.framework;

/**
 * Told when a long task starts, resumes and finishes.
 */
interface ProgressListener {

    void start();

    void resume();

    void finish();
}
