package wmt.radiodist.sensormodels;

/**
 * The owner of a BucketChangeListener: a watcher of a model's buckets that the service manager's
 * reset reaches through it. Nothing extends it yet.
 */
abstract class BucketWatcher {
    static void handleReset(BucketWatcher watcher) {
        watcher.reset();
    }

    /** Starts watching the buckets afresh. */
    abstract void reset();
}
