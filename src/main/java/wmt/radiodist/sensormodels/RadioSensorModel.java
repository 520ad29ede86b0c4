/*
 * Polls the radio's clock source and power level through an AttributePoller, whose callback runs
 * update after each poll. update turns a clock code of 1 or 2 into a mode and a numeric level into
 * the level, then clears the dirty flag and fires a change only when activateService reports
 * success. The second constructor also stores a unit, component type, listener and event OID,
 * which are only handed back through the getters.
 */
package wmt.radiodist.sensormodels;

import unnamed.AttributePoller;
import unnamed.Attributes2;
import unnamed.Callback;
import unnamed.ColumnInfo;
import unnamed.GroupKind;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventOID;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.NpcClockSource;
import wmt.common.sensormodels.SelectableModel;

/**
 * The RADIO_SENSOR model: the radio's clock source (its category) and level, polled. The revertive
 * switch reads it as the selectable model; the alarm branch builds it for a unit with the event
 * OID of its alarms and the channel selection it reports beside.
 */
public final class RadioSensorModel extends SelectableModel {
    /**
     * The poller owns the reads, and starting, stopping and rate changes are all passed to it.
     */
    private final AttributePoller poller;
    private GroupKind unit;
    private ComponentType type;
    private ValidatableModel listener;
    private EventOID eventId;

    public RadioSensorModel(String name, Owner owner, Changeable location, ServiceDescriptor descriptor) {
        super(new NamedTypeBinding(descriptor, name));
        poller = new AttributePoller(owner, location, new ColumnInfo[] {Attributes2.CLOCK_SOURCE, Attributes2.POWER_LEVEL},
                                     new Callback() {
                                         public void run() {
                                             update();
                                         }
                                     });
    }

    public RadioSensorModel(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                            Changeable location, ValidatableModel listener, EventOID eventId) {
        // The descriptor's name is used as the model's name.
        this(descriptor.getName(), owner, location, descriptor);
        this.unit = unit;
        this.type = type;
        this.listener = listener;
        this.eventId = eventId;
    }

    final void update() {
        // Until the poller has a first result, nothing is set and no change is fired.
        if (!poller.hasData()) {
            return;
        }
        Object source = poller.getValue(Attributes2.CLOCK_SOURCE);
        Object level = poller.getValue(Attributes2.POWER_LEVEL);
        // A source that is not a Number counts as code 0.
        int code = source instanceof Number ? ((Number) source).intValue() : 0;
        // Only codes 1 and 2 set a mode. Any other code, including 0, keeps the previous mode, so
        // a reading of 3 leaves the mode as it was.
        if (code == 1 || code == 2) {
            setMode(NpcClockSource.fromValue(code));
        }
        // A level that is not a Number becomes 0, unlike the mode, which keeps its old value.
        setLevel(level instanceof Number ? ((Number) level).intValue() : 0);
        if (activateService()) {
            setDirty(false);
            fireDataChanged();
        }
    }

    protected void startActivity() {
        // The poller is started before the base class's start steps run.
        poller.start();
        super.startActivity();
    }

    protected void stopActivity() {
        poller.stop();
    }

    protected void onRateChanged(int rate) {
        poller.setPollRate(rate);
    }

    public GroupKind getUnit() {
        return unit;
    }

    public ComponentType getType() {
        return type;
    }

    public ValidatableModel getListener() {
        return listener;
    }

    public EventOID getEventId() {
        return eventId;
    }
}
