/*
 * Describes a one-day bucket for Ethernet history: it steps a zoned date forward by one calendar
 * day and creates the packed-data, timestamp and invalid-bin values, each tagged with its Ethernet
 * daily attribute and the given version.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.BitFieldValue;
import unnamed.DateTimeValue;
import unnamed.Attributes2;
import unnamed.VersionNumber;
import unnamed.ByteArrayValue2;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimeSettings;

final class EthernetDailyDataFactory implements BucketDescriptor {
    EthernetDailyDataFactory() {
    }

    public final ZonedDate nextPeriod(ZonedDate start) {
        Calendar c = start.toCalendar();
        // Calendar.add carries into larger fields, so Dec 31 becomes Jan 1 of the next year, and
        // it keeps the wall-clock time across daylight-saving changes.
        c.add(Calendar.DAY_OF_YEAR, 1);

        return new ZonedDate(c.getTime(), c.getTimeZone());
    }

    public final ByteArrayValue2 createPackedData(VersionNumber version) {
        return new ByteArrayValue2("Ethernet History Daily Packed Data", Attributes2.ETHERNET_DAILY_PACKED_DATA, version);
    }

    public final DateTimeValue createTimestamp(VersionNumber version, TimeSettings settings) {
        return new DateTimeValue("Ethernet Day Timestamp", Attributes2.ETHERNET_DAY_TIMESTAMP, version, settings);
    }

    public final BitFieldValue createInvalidBin(VersionNumber version) {
        return new BitFieldValue("Ethernet Day Invalid Bin", Attributes2.ETHERNET_DAY_INVALID_BIN, version);
    }
}
