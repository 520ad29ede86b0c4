/*
 * Supplies the Ethernet-specific pieces of daily history for a given destination: the packed daily
 * data item, the day timestamp item tied to a time source, and the invalid-bin item. nextDay steps
 * a zoned date forward one day.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.DataKeys;
import unnamed.Destination;
import unnamed.InvalidBinItem;
import unnamed.PackedDataItem;
import unnamed.TimestampItem;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

final class EthernetHistoryFactory implements HistoryItemFactory {

	EthernetHistoryFactory() {
	}

	public final ZonedDate nextDay(ZonedDate dt_) {
		//Calendar dates are always mutable.
		Calendar c_ = dt_.toCalendar();

		// Adding to DAY_OF_YEAR rolls over month and year ends, e.g. 31 December becomes 1 January
		// of the next year.
		c_.add(Calendar.DAY_OF_YEAR, 1);

		// The new date keeps the calendar's time zone and time of day.
		return new ZonedDate(c_.getTime(), c_.getTimeZone());
	}

	public final PackedDataItem createPackedHistory(Destination destination_) {
		return new PackedDataItem(
			"Ethernet History Daily Packed Data",
			DataKeys.ETHERNET_DAILY_DATA,
			destination_);
	}

	public final TimestampItem createDayTimestamp(
		Destination destination_,
		DateAndTimeValueInterface timeSource_) {

		return new TimestampItem(
			"Ethernet Day Timestamp",
			DataKeys.ETHERNET_DAY_TIMESTAMP,
			destination_,
			timeSource_);
	}

	public final InvalidBinItem createInvalidBin(Destination destination_) {
		return new InvalidBinItem(
			"Ethernet Day Invalid Bin",
			DataKeys.ETHERNET_DAY_INVALID_BIN,
			destination_);
	}

}
