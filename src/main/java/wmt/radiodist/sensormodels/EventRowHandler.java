package wmt.radiodist.sensormodels;

import unnamed.Transaction;
import unnamed.VersionNumber;

/**
 * What a DatabasePoller reads and hands on: the columns of a row at an index, the watermark read
 * before the rows, each row read, and the index the rows start from once the watermark is known.
 */
public interface EventRowHandler {
    void addColumns(Transaction transaction, VersionNumber index);

    void addDefaults(Transaction transaction);

    void handleEvent(Object[] row);

    VersionNumber clampIndex(VersionNumber index, Object[] watermark);
}
