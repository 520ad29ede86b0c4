/*
 * Requests the remote IP address attribute at instance 0 and, on the first reply carrying one
 * string attribute, hands its value to the model as a one-element list and finishes the
 * transaction.
 */
package unnamed;

import java.util.Collections;

import wmt.common.framework.RemoteValueModel;

/** Reads the far terminal's address into the REMOTE_VALUE model (at the default location). */
public final class RemoteValueUpdater extends TerminalTransaction {
    private final RemoteValueModel model;

    public RemoteValueUpdater(String name, wmt.common.framework.AddressBearing address, RemoteValueModel model) {
        super(name, address, new DefaultLocationProvider());
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.REMOTE_IP_ADDRESS, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Any other reply shape is ignored and leaves the transaction running.
        if (values.length == 1 && values[0] instanceof StringAttribute) {
            model.setValues(Collections.singletonList(((StringAttribute) values[0]).getValue()));
            finish();
        }
    }
}
