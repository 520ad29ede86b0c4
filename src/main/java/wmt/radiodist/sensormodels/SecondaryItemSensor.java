/*
 * Polls the secondary item's status and setting as integers and registers the given item source as
 * a service dependency. The value listener is only stored and handed back by getListener.
 */
package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.ValueListener;

/**
 * The SECONDARY_ITEM_SENSOR model: the status and setting of the secondary item, polled beside the
 * primary editable item sensor it depends on.
 */
public final class SecondaryItemSensor extends PolledSensor {
    private final ValueListener listener;

    /**
     * The address and location go to the polling base class with the two columns, and the listener
     * and item source are kept as shown below.
     */
    public SecondaryItemSensor(ServiceDescriptor descriptor, AddressBearing address, Changeable location, Changeable scheduler,
                               ValueListener listener, MeasurementSource items, ServiceManager manager) {
        super(descriptor, address, location, new ColumnInfo[] {
            Attributes2.SECONDARY_STATUS, Attributes2.SECONDARY_SETTING
        });
        this.listener = listener;
        // Registering the item source as a dependency ties this model's service to it.
        addServiceDependencies(items);
    }

    public ValueListener getListener() {
        return listener;
    }

    public int getStatus() {
        return getInt(Attributes2.SECONDARY_STATUS);
    }

    public int getSetting() {
        return getInt(Attributes2.SECONDARY_SETTING);
    }
}
