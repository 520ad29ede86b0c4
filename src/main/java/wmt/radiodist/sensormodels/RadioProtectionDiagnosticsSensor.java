package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.SensorInfo;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The radio protection diagnostics: the transmit/receive online and source states of the
 * protected pair, polled beside the partner IDU model for the radio protection selection model.
 */
public final class RadioProtectionDiagnosticsSensor extends PolledSensor {
    public RadioProtectionDiagnosticsSensor(ServiceDescriptor descriptor, AddressBearing address, Changeable location, SensorInfo partner) {
        super(descriptor, address, location, new ColumnInfo[] {
            Attributes2.PROT_TX_ONLINE_STATUS, Attributes2.PROT_RX_ONLINE_STATUS,
            Attributes2.PROT_RX_SOURCE_STATUS
        });
        addServiceDependencies(partner);
    }

    public int getTxOnlineStatus() {
        return getInt(Attributes2.PROT_TX_ONLINE_STATUS);
    }

    public int getRxOnlineStatus() {
        return getInt(Attributes2.PROT_RX_ONLINE_STATUS);
    }

    public int getRxSourceStatus() {
        return getInt(Attributes2.PROT_RX_SOURCE_STATUS);
    }
}
