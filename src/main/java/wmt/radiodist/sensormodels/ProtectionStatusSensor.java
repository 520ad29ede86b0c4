package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Owner;
import unnamed.SensorInfo;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ProtectionStatus;

/**
 * The PROTECTION_STATUS_SENSOR model: which side of the protected pair is online for transmit and
 * receive. It depends on the partner IDU model.
 */
public final class ProtectionStatusSensor extends PolledSensor implements ProtectionStatus {
    private final SensorInfo partner;

    public ProtectionStatusSensor(ServiceDescriptor descriptor, SensorInfo partner, Owner owner, Changeable location) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.PROT_TX_ONLINE_STATUS, Attributes2.PROT_RX_ONLINE_STATUS
        });
        this.partner = partner;
        addServiceDependencies(partner);
    }

    public int getTxOnlineStatus() {
        return getInt(Attributes2.PROT_TX_ONLINE_STATUS);
    }

    public int getRxOnlineStatus() {
        return getInt(Attributes2.PROT_RX_ONLINE_STATUS);
    }

    /** Only a valid partner configuration is protected. */
    protected boolean canStart() {
        return partner.isValid();
    }
}
