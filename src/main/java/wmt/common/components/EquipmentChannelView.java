/*
 * Bundles an owner, a channel selection and an equipment status into one model. Both the channels
 * and the equipment are registered as dependencies and as monitored models, and a change in either
 * is passed on to this model's listeners. The owner is only stored and returned.
 */
package wmt.common.components;

import unnamed.Owner;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.EquipmentStatus;

/**
 * The EQUIPMENT_CHANNEL_VIEW model: the selected channels beside the equipment status, changing
 * with either.
 */
public final class EquipmentChannelView extends ServiceComponentBase {
    private final Owner owner;
    private final ChannelSelectionModel channels;
    private final EquipmentStatus equipment;

    public EquipmentChannelView(ServiceDescriptor descriptor, Owner owner, ChannelSelectionModel channels, EquipmentStatus equipment) {
        super(descriptor);
        this.owner = owner;
        this.channels = channels;
        this.equipment = equipment;
        addServiceDependencies(channels);
        addServiceDependencies(equipment);
        addMonitoredModel(channels);
        addMonitoredModel(equipment);
    }

    public Owner getOwner() {
        return owner;
    }

    public ChannelSelectionModel getChannels() {
        return channels;
    }

    public EquipmentStatus getEquipment() {
        return equipment;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        // The event's source is not checked: a change in the channels or in the equipment gives
        // one notification.
        notifyModelChangeListeners();
    }
}
