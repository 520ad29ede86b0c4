package wmt.radiodist.sensormodels;

import unnamed.BitFieldValue;
import unnamed.ByteArrayValue2;
import unnamed.Configurable;
import unnamed.DateTimeValue;
import unnamed.FlaggedEvent;
import unnamed.ManagedObjectList;
import unnamed.VersionNumber;

import wmt.common.framework.ChangeListener2;

/**
 * One bucket row: its packed counters, start time and invalid-bin flags, as the owner's
 * descriptor builds them for the row's index. The helper hears when the row has been read.
 */
final class BucketPoller implements Configurable {
    final VersionNumber index;
    final ByteArrayValue2 packedData;
    final DateTimeValue timestamp;
    final BitFieldValue invalidBin;
    private final ManagedObjectList options;

    BucketPoller(BucketSensorModel owner, final BucketHelper helper, VersionNumber index) {
        this.index = index;
        packedData = owner.strategy.createPackedData(index);
        timestamp = owner.strategy.createTimestamp(index, owner.timeSource);
        invalidBin = owner.strategy.createInvalidBin(index);
        options = new ManagedObjectList(new ChangeListener2() {
            public void onChange(FlaggedEvent event) {
                helper.rowRead(BucketPoller.this);
            }
        });
        options.addObject(packedData);
        options.addObject(timestamp);
        options.addObject(invalidBin);
    }

    /** The bucket the row belongs to: the last part of its index (the first is the type). */
    int getBucket() {
        return index.getPartValue(index.getPartCount() - 1);
    }

    public ManagedObjectList getOptions() {
        return options;
    }
}
