package wmt.radiodist.sensormodels;

import unnamed.Transaction;
import wmt.common.framework.NodeWrapper;

/** Takes each finished request of a located requester, with the location it was made for. */
public interface ResultSink {
    void handleResult(Transaction data, NodeWrapper location);
}
