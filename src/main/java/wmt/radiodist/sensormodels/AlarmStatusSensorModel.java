/*
 * Polls the BRIDGE_ID attribute through an AttributePoller that the base model's activity hooks
 * start, stop, re-rate and enable. Each poll result calls update, which turns the value into a
 * BridgeIdentifier, stores it as the alarm value and tells listeners only when it differs from the
 * previous status.
 */
package wmt.radiodist.sensormodels;

import unnamed.AlarmCode;
import unnamed.Attributes2;
import unnamed.AttributePoller;
import unnamed.BridgeIdentifier;
import unnamed.Callback;
import unnamed.ColumnInfo;
import unnamed.Owner;
import unnamed.RstpPortModel;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.AlarmStatusModel;

/**
 * The ALARM_STATUS model of an RSTP unit: its bridge identifier, polled through the owner. A value
 * that is no bridge identifier gives the default one.
 */
public final class AlarmStatusSensorModel extends AlarmStatusModel {
    private final AttributePoller poller;
    private final RstpPortModel capability;

    public AlarmStatusSensorModel(ServiceDescriptor descriptor, Owner owner, Changeable location, RstpPortModel capability) {
        super(descriptor);
        this.capability = capability;
        poller = new AttributePoller(owner, location, new ColumnInfo[] {Attributes2.BRIDGE_ID}, new Callback() {
            public void run() {
                update();
            }
        });
        addServiceDependencies(capability, false, true);
    }

    public RstpPortModel getCapability() {
        return capability;
    }

    protected void startActivity() {
        poller.start();
    }

    protected void stopActivity() {
        poller.stop();
    }

    protected void onRateChanged(int rate) {
        poller.setPollRate(rate);
    }

    protected void onValidityChanged(boolean valid) {
        poller.setEnabled(valid);
    }

    void update() {
        // Until the poller has data nothing is stored, so markDataValid is never reached before
        // the first read.
        if (!poller.hasData()) {
            return;
        }
        Object value = poller.getValue(Attributes2.BRIDGE_ID);
        BridgeIdentifier id;
        // A value that is not a byte array takes AlarmCode.DEFAULT, and bytes the BridgeIdentifier
        // constructor rejects fall back to the same default.
        try {
            id = new BridgeIdentifier(value instanceof byte[] ? (byte[]) value : AlarmCode.DEFAULT);
        } catch (IllegalArgumentException e) {
            id = new BridgeIdentifier(AlarmCode.DEFAULT);
        }
        // Compared before setAlarmValue overwrites the status: each read is stored and marked
        // valid, but listeners hear only of a new identifier.
        boolean changed = !id.equals(getStatus());
        setAlarmValue(id);
        markDataValid();
        if (isDisposed()) {
            activate();
        }
        if (changed) {
            notifyModelChangeListeners();
        }
    }
}
