/*
 * Describes quarter-hour Ethernet history buckets. nextPeriod moves a start time forward by 15
 * minutes in its own time zone. The three factory methods each build a value for the given
 * version, bound to the quarter-hour packed-data, timestamp and invalid-bin object definitions.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.BitFieldValue;
import unnamed.ByteArrayValue2;
import unnamed.DateTimeValue;
import unnamed.ObjectDefinitions;
import unnamed.VersionNumber;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimeSettings;

/**
 * Quarter-hour Ethernet history: each period is 15 minutes, and the three values are bound to the
 * quarter-hour Ethernet attributes (named as the daily ones and QHOUR_LAST_INDEX are).
 */
final class StandardDataFactory implements BucketDescriptor {
    StandardDataFactory() {
    }

    /**
     * Calendar arithmetic carries over into the hour and day: 23:50 becomes 00:05 of the next day,
     * in the start's time zone.
     */
    public final ZonedDate nextPeriod(ZonedDate start) {
        Calendar c = start.toCalendar();
        c.add(Calendar.MINUTE, 15);
        return new ZonedDate(c.getTime(), c.getTimeZone());
    }

    public final ByteArrayValue2 createPackedData(VersionNumber version) {
        // The definition is looked up by name each time, so every call returns a new value bound
        // to the given version.
        return new ByteArrayValue2("Ethernet History QHour Packed Data", ObjectDefinitions.getInstance().getObject("ETHERNET_QHOUR_PACKED_DATA"), version);
    }

    public final DateTimeValue createTimestamp(VersionNumber version, TimeSettings settings) {
        return new DateTimeValue("Ethernet QHour Timestamp", ObjectDefinitions.getInstance().getObject("ETHERNET_QHOUR_TIMESTAMP"), version, settings);
    }

    public final BitFieldValue createInvalidBin(VersionNumber version) {
        return new BitFieldValue("Ethernet QHour Invalid Bin", ObjectDefinitions.getInstance().getObject("ETHERNET_QHOUR_INVALID_BIN"), version);
    }
}
