package unnamed;

/** Set Default of a priority table: spreads its rows evenly over the four internal priorities, lowest first. */
final class ButtonCallback implements Callback {
    private final PublishedArrayAdapter table;

    ButtonCallback(PortPriorityPanel panel, PublishedArrayAdapter table) {
        this.table = table;
    }

    public final void run() {
        int rows = table.getRowCount();
        for (int i = 0; i < rows; i++) {
            table.setValue(i, PublishedArrayAdapter.arrayKey, priority(i * 4 / rows));
        }
    }

    /** The internal priority of a code, named by the definitions or not. */
    static PortPriorityDefault priority(int code) {
        try {
            return (PortPriorityDefault) PortPriorityDefault.CODEC.getEntry(code);
        } catch (UnknownEncodingException unknown) {
            return (PortPriorityDefault) PortPriorityDefault.CODEC.getInvalidEntry(code);
        }
    }
}
