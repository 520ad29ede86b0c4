package wmt.radiodist.sensormodels;

import unnamed.Transaction;

/**
 * A model whose request its host (a SensorListener, such as EndpointContext) sends to the terminal
 * as a Set: it writes its objects into the transaction, then hears that the terminal took them
 * (commit) or refused them (readFrom, with the terminal's answer).
 */
public interface SensorModel
{
    void writeTo(Transaction request);

    void commit();

    void readFrom(Transaction answer);
}
