package unnamed;

import wmt.common.framework.ZonedDate;

/**
 * An item of a time series: when it was taken and how long it covers, in milliseconds.
 */
public interface TimedItem {
    ZonedDate getTimestamp();

    long getDuration();
}
