package unnamed;

/** Reads the TEXT model's text from the terminal, and writes it back when it is edited there. */
public final class TextModelUpdater extends TerminalTransaction {
    private final TextModel model;

    public TextModelUpdater(String name, wmt.common.framework.AddressBearing address,
                            wmt.common.framework.Changeable location, TextModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.TEXT, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        String text = ((StringAttribute) values[0]).getValue();
        model.setTextAndListeners(text, model.getListeners());
        // The text names the circuit looped back (Circuit Loopbacks); none while it is empty.
        model.getActiveFlag().set(text.length() > 0);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        StringAttribute text = new StringAttribute(getWriteInterface(), Attributes2.TEXT, 0);
        text.setStringValue(model.getText());
        request.addEntry(text);
    }
}
