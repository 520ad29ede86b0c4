/*
 * Mirrors two device models and tells its own listeners when a tracked value changes. The sensor
 * side supplies an enabled flag, a level and a clock source; the switch side supplies a category
 * and a value. Both are service dependencies and monitored models, and each change event re-reads
 * only the side that raised it. A selection is written back to the sensor as a level plus a clock
 * source.
 */
package wmt.common.components;

import unnamed.Preconditions;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.CategorizedValue;
import wmt.common.sensormodels.ModeControl;
import wmt.common.sensormodels.NpcClockSource;

public final class RevertiveSwitchModel extends ServiceComponentBase implements DeviceSelector {

    private final ModeControl sensor;
    private final CategorizedValue switchModel;
    /**
     * Sensor values last seen; fresh reads are compared with these so that listeners fire only on
     * a real change.
     */
    private NpcClockSource lastMode = NpcClockSource.NONE;
    private int lastCount = 0;
    /**
     * Switch values last seen, reported by getDevice and getIndex.
     */
    private NpcClockSource mode = NpcClockSource.NONE;
    private int count = 0;
    private boolean active;

    public RevertiveSwitchModel(final ModeControl sensor, final CategorizedValue switchModel,
            final ServiceDescriptor descriptor) {
        super(descriptor);

        Preconditions.checkNoNulls(sensor, switchModel);

        this.sensor = sensor;
        this.switchModel = switchModel;

        addServiceDependencies(this.sensor);
        addMonitoredModel(this.sensor);
        addServiceDependencies(this.switchModel);
        addMonitoredModel(this.switchModel);

        // Reading both sides here fills the cached values from the start; any difference from the
        // defaults also notifies listeners.
        refreshSwitch();
        refreshSensor();
    }

    @Override
    protected final void onMonitoredModelChange(final AttributedEvent event) {
        final Object source = event.getSource();

        if (source == sensor) {
            refreshSensor();
        } else if (source == switchModel) {
            refreshSwitch();
        }
    }

    private void refreshSensor() {
        final boolean active = sensor.isEnabled();

        // Each changed value sends its own notification, so one refresh can notify up to three
        // times.
        if (this.active != active) {
            this.active = active;
            notifyModelChangeListeners();
        }

        // While inactive, the level and clock source are not read, so their cached copies can be
        // stale until the sensor is enabled again.
        if (this.active) {
            final int newCount = sensor.getLevel();

            if (lastCount != newCount) {
                this.lastCount = newCount;
                notifyModelChangeListeners();
            }

            final NpcClockSource newMode = sensor.getSensorModel();

            if (lastMode != newMode) {
                this.lastMode = newMode;
                notifyModelChangeListeners();
            }

        }
    }

    private void refreshSwitch() {
        final NpcClockSource newMode = switchModel.getCategory();

        if (this.mode != newMode) {
            this.mode = newMode;
            notifyModelChangeListeners();
        }

        final int newCount = switchModel.getValue();

        if (this.count != newCount) {
            this.count = newCount;
            notifyModelChangeListeners();
        }
    }

    public final NpcClockSource getDevice() {
        return this.mode;
    }

    public final int getIndex() {
        return this.count;
    }

    public final SensorModelType getSelection() {
        // Reads go straight to the sensor, not the cached copies. Level zero means plain, and any
        // other level, such as the -1 written by setSelection, means secure with the sensor's
        // current clock source.
        if (this.sensor.getLevel() == 0) {
            return SensorModelType.PLAIN;
        } else {
            return new SensorModelType(sensor.getSensorModel(), true);
        }
    }

    public final void setSelection(final SensorModelType selection) {
        if (selection == null) {
            throw new NullPointerException();
        }

        // A secure selection needs a model other than NONE; a plain one must have NONE.
        if (selection.isSecure()) {
            if (selection.getModel() == NpcClockSource.NONE) {
                throw new IllegalArgumentException();
            }

            // Level -1 is the value written for every secure selection.
            sensor.setLevel(-1);
            sensor.setSensorModel(selection.getModel());
            return;
        }

        if (selection.getModel() != NpcClockSource.NONE) {
            throw new IllegalArgumentException();
        }

        sensor.setLevel(0);
        sensor.setSensorModel(NpcClockSource.NONE);
    }

    public final boolean isEditable() {
        // Follows the sensor's enabled flag as last seen by refreshSensor.
        return active;
    }
}
