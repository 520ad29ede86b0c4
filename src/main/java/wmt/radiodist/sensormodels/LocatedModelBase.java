/*
 * Base for models tied to a location: it keeps the observer that supplies the current location and
 * an optional result sink, and provides the location's database key plus a publish step that
 * passes a transaction and that location to the sink.
 */
package wmt.radiodist.sensormodels;

import unnamed.DatabaseContext;
import unnamed.Preconditions;
import unnamed.Transaction;

import wmt.common.framework.AddressBearing;

public class LocatedModelBase {
    private final wmt.common.framework.Changeable location;
    private final ResultSink sink;

    public LocatedModelBase(AddressBearing binContext,
                                         wmt.common.framework.Changeable observer,
                                         ResultSink sink) {
        // binContext is only checked for null and is not stored; sink may be null.
        Preconditions.checkNoNulls(binContext, observer);

        location = observer;
        this.sink = sink;
    }

    public final DatabaseContext getLocationKey() {
        return DatabaseContext.of(location.getLocation().getKey(), true);
    }

    protected final void publish(Transaction data) {
        // Without a sink, published data is dropped.
        if (sink != null) {
            sink.handleResult(data, location.getLocation());
        }
    }
}
