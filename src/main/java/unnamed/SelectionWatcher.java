/*
 * Mirrors a SensorSelectionModel against the terminal. handleNew asks for CLOCK_SOURCE,
 * POWER_LEVEL and ENABLED in that order, and onObjectsAlt copies the three answers into the model
 * by that same position. handleNormal writes only the source and level back, so the enabled flag
 * is only ever read.
 */
package unnamed;

import wmt.common.sensormodels.NpcClockSource;

/**
 * Reads the SENSOR_SELECTION model from the terminal (the clock source chosen, its level and
 * whether the selection is enabled) and writes the source and level back when edited.
 */
public final class SelectionWatcher extends TerminalTransaction {
    private final SensorSelectionModel model;

    public SelectionWatcher(String name, wmt.common.framework.AddressBearing address,
                            wmt.common.framework.Changeable location, SensorSelectionModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.CLOCK_SOURCE, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.POWER_LEVEL, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ENABLED, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        // Any answer count other than three, or a first entry that is not an IntegerValue, is
        // ignored, and the transaction is then not finished.
        if (values.length != 3 || !(values[0] instanceof IntegerValue)) {
            return;
        }
        int source = ((IntegerValue) values[0]).getValue();
        // Only source codes 1 and 2 are turned into an NpcClockSource. For any other code, e.g. 0,
        // the model keeps its earlier source while the level and enabled flag still update;
        // enabled is true only for 1.
        if (source == 1 || source == 2) {
            model.setSensorModel(NpcClockSource.fromValue(source));
        }
        model.setLevel(((IntegerValue) values[1]).getValue());
        model.setEnabled(((IntegerValue) values[2]).getValue() == 1);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        IntegerValue source = new IntegerValue(getWriteInterface(), Attributes2.CLOCK_SOURCE, 0);
        source.setValue(model.getSensorModel().getValue());
        request.addEntry(source);
        IntegerValue level = new IntegerValue(getWriteInterface(), Attributes2.POWER_LEVEL, 0);
        level.setValue(model.getLevel());
        request.addEntry(level);
    }
}
