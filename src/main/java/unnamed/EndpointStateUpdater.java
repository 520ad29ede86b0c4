/*
 * A terminal transaction that asks for one integer object, stores the reply in the model and then
 * finishes.
 */
package unnamed;

/** Reads the terminal's lock state (LOCK_STATE, 1 = locked) into the ENDPOINT_STATE model. */
public final class EndpointStateUpdater extends TerminalTransaction {
    private final EndpointStateModel model;

    public EndpointStateUpdater(String name, wmt.common.framework.AddressBearing address,
                                wmt.common.framework.Changeable location, EndpointStateModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        // This single entry is what comes back as values[0] in onObjectsAlt.
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.LOCK_STATE, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Any value other than 1, such as 0 or 2, counts as unlocked. The transaction finishes
        // only after the state is stored.
        model.setLocked(((IntegerValue) values[0]).getValue() == 1);
        finish();
    }
}
