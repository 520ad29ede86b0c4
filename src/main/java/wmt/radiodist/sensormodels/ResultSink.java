package wmt.radiodist.sensormodels;

import unnamed.Transaction;
import wmt.common.framework.Location;

/** Takes each finished request of a located requester, with the location it was made for. */
public interface ResultSink {
    void handleResult(Transaction data, Location location);
}
