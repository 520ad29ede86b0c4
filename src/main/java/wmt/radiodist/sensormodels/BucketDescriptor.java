package wmt.radiodist.sensormodels;

import unnamed.BitFieldValue;
import unnamed.ByteArrayValue2;
import unnamed.DateTimeValue;
import unnamed.VersionNumber;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimeSettings;

/**
 * The layout of a bucket history: when the period after a start begins, and the values of the
 * bucket row at an index (packed counters, start time, invalid-bin flags).
 */
public interface BucketDescriptor {
    ZonedDate nextPeriod(ZonedDate start);

    ByteArrayValue2 createPackedData(VersionNumber version);

    DateTimeValue createTimestamp(VersionNumber version, TimeSettings settings);

    BitFieldValue createInvalidBin(VersionNumber version);
}
