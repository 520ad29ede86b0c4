/*
 * Receives transactions together with their database location and builds result values from data
 * arrays.
 */
package wmt.radiodist.sensormodels;

import unnamed.DatabaseContext;
import unnamed.Transaction;

public interface LocatedResultSink {
    void accept(Transaction transaction, DatabaseContext location);
    wmt.common.framework.ResultValue build(Object data[]);
}
