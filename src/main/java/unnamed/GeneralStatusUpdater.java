/*
 * Requests the terminal's status code and description in one transaction and stores them in the
 * given GeneralStatusModel, whose listeners hear only of real changes.
 */
package unnamed;

/** Reads the GENERAL_STATUS model's status code and description from the terminal. */
public final class GeneralStatusUpdater extends TerminalTransaction {
    private final GeneralStatusModel model;

    public GeneralStatusUpdater(String name, wmt.common.framework.AddressBearing address,
                                wmt.common.framework.Changeable location, GeneralStatusModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        // The status is requested before the description, and onObjectsAlt relies on that order
        // when it reads values[0] and values[1].
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.STATUS, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.DESCRIPTION, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Only a two-value reply with the integer first is applied and finishes the transaction.
        if (values.length == 2 && values[0] instanceof IntegerValue) {
            model.setStatus(((IntegerValue) values[0]).getValue(), ((StringAttribute) values[1]).getValue());
            finish();
        }
    }
}
