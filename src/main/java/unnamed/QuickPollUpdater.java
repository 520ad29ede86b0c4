/*
 * Reads a terminal's time zone offset and its time synchronisation flag into a QuickPollModel in
 * one transaction. handleNew asks for the offset first and SNTP_ENABLED second, and onObjectsAlt
 * relies on that order. It passes the model the offset and whether the flag equals 1, then
 * finishes the transaction.
 */
package unnamed;

/** Reads the QUICK_POLL_MODEL's time zone offset (minutes) and time synchronisation flag. */
public final class QuickPollUpdater extends TerminalTransaction {
    private final QuickPollModel model;

    public QuickPollUpdater(String name, wmt.common.framework.AddressBearing address,
                            wmt.common.framework.Changeable location, QuickPollModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.OFFSET, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SNTP_ENABLED, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // An answer of any other length, or with a first value that is not an IntegerValue, is
        // ignored, and the transaction is then not finished here.
        if (values.length == 2 && values[0] instanceof IntegerValue) {
            model.setSettings(((IntegerValue) values[0]).getValue(), ((IntegerValue) values[1]).getValue() == 1);
            finish();
        }
    }
}
