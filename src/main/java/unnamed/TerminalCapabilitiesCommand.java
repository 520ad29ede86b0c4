package unnamed;

/**
 * Reads what the terminal is (the capabilities model, a ValueSink): its type (a PortRule code),
 * its slot count, which with the type tells the unit kind (IDU or INU), its model name and
 * whether its settings are locked.
 */
public final class TerminalCapabilitiesCommand extends TerminalTransaction {
    private final ValueSink model;

    public TerminalCapabilitiesCommand(String name, wmt.common.framework.AddressBearing address,
                                       wmt.common.framework.Changeable location, ValueSink model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.TERMINAL, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SLOT_COUNT, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.MODEL_NAME, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SETTINGS_LOCKED, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        PortRule type = Status.fromCode(((IntegerValue) values[0]).getValue());
        int slots = ((IntegerValue) values[1]).getValue();
        model.setHandler(type);
        model.setLabel(((StringAttribute) values[2]).getValue());
        model.setFlag(((IntegerValue) values[3]).getValue() == 1);
        // The unit kind comes from the model name, as TerminalModel.getTerminalInfo reads it.
        String name = ((StringAttribute) values[2]).getValue();
        boolean ncc = "ncc".equalsIgnoreCase(name) || "idu 300".equalsIgnoreCase(name);
        model.setItem(GroupKind.of(ncc ? Status.BASIC : Status.EXTENDED, slots));
        finish();
    }
}
