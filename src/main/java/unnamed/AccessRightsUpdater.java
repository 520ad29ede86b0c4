/*
 * Fills an AccessRightsModel from the terminal and writes its security flag back. handleNew asks
 * for the user name and flag on the read interface. onObjectsAlt stores the reply without marking
 * the model modified, then finishes. handleNormal sends the model's flag on the write interface.
 */
package unnamed;

/** Reads the ACCESS_RIGHTS model from the terminal, and writes the security flag when edited. */
public final class AccessRightsUpdater extends TerminalTransaction {
    private final AccessRightsModel model;

    public AccessRightsUpdater(String name, wmt.common.framework.AddressBearing address,
                               wmt.common.framework.Changeable location, AccessRightsModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.USER_NAME, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SECURITY_ENABLED, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // A reply of any other shape is ignored, and the transaction is not finished.
        if (values.length == 2 && values[0] instanceof StringAttribute) {
            // The terminal sends the flag as an integer: only 1 reads as enabled, and any other
            // value as disabled.
            model.setValues(((StringAttribute) values[0]).getValue(), ((IntegerValue) values[1]).getValue() == 1);
            finish();
        }
    }

    protected final void handleNormal(Transaction request) {
        IntegerValue enabled = new IntegerValue(getWriteInterface(), Attributes2.SECURITY_ENABLED, 0);
        // true is sent as 1, false as 0.
        enabled.setValue(model.isSecurityEnabled() ? 1 : 0);
        request.addEntry(enabled);
    }
}
