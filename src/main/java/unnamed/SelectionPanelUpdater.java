/*
 * Keeps a SelectionPanel's selected flag in step with the terminal's DEFAULT_SELECTION value.
 * handleNew asks for the value through the read interface, onObjectsAlt puts the answer into the
 * panel, and handleNormal writes the panel's flag back as 1 or 0.
 */
package unnamed;

/** Reads the SELECTION_PANEL's flag from the terminal, and writes it back when it is toggled here. */
public final class SelectionPanelUpdater extends TerminalTransaction {
    private final SelectionPanel model;

    public SelectionPanelUpdater(String name, wmt.common.framework.AddressBearing address,
                                 wmt.common.framework.Changeable location, SelectionPanel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.DEFAULT_SELECTION, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Only a single IntegerValue answer is taken. The panel is selected only for 1, and 0 or
        // any other value deselects it. The read is finished only after the panel is set.
        if (values.length == 1 && values[0] instanceof IntegerValue) {
            model.setSelected(((IntegerValue) values[0]).getValue() == 1);
            finish();
        }
    }

    protected final void handleNormal(Transaction request) {
        IntegerValue selected = new IntegerValue(getWriteInterface(), Attributes2.DEFAULT_SELECTION, 0);
        selected.setValue(model.isSelected() ? 1 : 0);
        request.addEntry(selected);
    }
}
