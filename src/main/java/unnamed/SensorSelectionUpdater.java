package unnamed;

/**
 * Writes the licence file chosen in the SENSOR_SELECTION model (its pending range) to the
 * terminal. Nothing is read: the model builds the current selection from its sensors.
 */
public final class SensorSelectionUpdater extends TerminalTransaction {
    private final StateHolder model;

    public SensorSelectionUpdater(String name, wmt.common.framework.AddressBearing address,
                                  wmt.common.framework.Changeable location, StateHolder model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    /** A read has nothing to fetch, so it finishes without contacting the terminal. */
    protected final boolean isReady() {
        return false;
    }

    protected final void handleNormal(Transaction request) {
        ReleaseFile pending = model.getUpper();
        if (pending == null || pending.getData() == null) {
            finish();
            return;
        }
        Packet file = new Packet(getWriteInterface(), Attributes2.LICENSED, 0);
        file.setBytes(pending.getData());
        request.addEntry(file);
    }
}
