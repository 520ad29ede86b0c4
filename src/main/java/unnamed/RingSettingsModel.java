package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.PolledSensor;

/**
 * The RING_SETTINGS model: the ring's current port index (INDEX), read through the data service at
 * the protected component's location.
 */
public final class RingSettingsModel extends PolledSensor implements IndexedModel {
    public RingSettingsModel(ServiceDescriptor descriptor, Owner settingsProvider, final NsmMarker protection) {
        super(descriptor, settingsProvider, new Changeable() {
            public NodeWrapper getLocation() {
                return protection.getLocation();
            }
        }, new ColumnInfo[] {Attributes2.INDEX});
    }

    public int getIndex() {
        return getInt(Attributes2.INDEX);
    }
}
