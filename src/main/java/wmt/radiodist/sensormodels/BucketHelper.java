package wmt.radiodist.sensormodels;

/**
 * Shared by the pollers of one bucket model: when a row is read and its bucket has a row of every
 * type, the model tells its listeners which period changed.
 */
final class BucketHelper {
    private final BucketSensorModel owner;

    BucketHelper(BucketSensorModel owner) {
        this.owner = owner;
    }

    void rowRead(BucketPoller row) {
        int index = owner.pollState.indexOf(row.getBucket());
        if (index >= 0) {
            BucketSensorModel.fireBucketChange(owner, index);
        }
    }
}
