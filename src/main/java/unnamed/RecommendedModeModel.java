/*
 * Model for a mode choice with an edited value (pending) and an accepted value (committed).
 * writeTo encodes pending as the wire-mode attribute, commit copies pending into committed, and
 * readFrom reverts pending to committed and marks the model dirty. Both commit and readFrom notify
 * model listeners, and the model registers itself with the sensor on construction.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.SensorModel;

public final class RecommendedModeModel extends ServiceComponentBase implements TextFlagSink,
        SensorModel, ModeSetting {
    private boolean committed = false;

    private final SensorListener sensor;

    private boolean pending = false;

    private String key = "This is not a key";

    public RecommendedModeModel(final SensorListener sensor,
            final ServiceDescriptor host) {
        super(host);
        // The model starts out invalid.
        setModelValid(false);
        this.sensor = sensor;
        // The model hands itself to the sensor listener while it is being constructed.
        this.sensor.onSensorChanged(this);
    }

    public final void setPending(final boolean pending) {
        this.pending = pending;
        // Setting pending clears dirty before the sensor update is signalled.
        this.dirty = false;
        sensor.onUpdate();
    }

    public final void setText(final String key) {
        this.key = key;
    }

    public final void setFlag(final boolean committed) {
        this.committed = committed;
    }

    public final boolean isCommitted() {
        return this.committed;
    }

    public final String getKey() {
        return this.key;
    }

    private boolean dirty;

    public final boolean isDirty() {
        return dirty;
    }

    public final void writeTo(final Transaction writable) {
        final boolean useStm1 = pending;
        final IntegerValue eWireMode = new IntegerValue(
                DatabaseContext.DEFAULT, Attributes2.WIRE_MODE, 0);
        // Wire-mode encoding: a pending value of true is written as 1, and false as 2.
        eWireMode.setIntValue(useStm1 ? 1 : 2);
        writable.addEntry(eWireMode);
    }

    public final void commit() {
        dirty = false;
        // Whatever pending holds becomes the committed value.
        committed = pending;
        notifyModelChangeListeners();
    }

    public final void readFrom(final Transaction readable) {
        dirty = true;
        // pending is restored from committed, not from the transaction passed in.
        pending = committed;
        notifyModelChangeListeners();
    }

}
