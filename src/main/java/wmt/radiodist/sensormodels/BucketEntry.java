package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

/**
 * The bucket rows of one type, as its poller reads them.
 */
final class BucketEntry {
    private final List rows;

    BucketEntry(BucketSensorModel owner, List rows) {
        this.rows = rows;
    }

    /** A copy of the rows read so far. */
    List getRows() {
        return new ArrayList(rows);
    }
}
