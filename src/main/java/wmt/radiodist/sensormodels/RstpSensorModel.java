package wmt.radiodist.sensormodels;

import unnamed.Owner;
import unnamed.RstpPortModel;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The RSTP_SENSOR model of a unit with the given RSTP capability: ready with the capability, it
 * tells its listeners of the capability's changes. It polls no column of its own: none is named
 * for it.
 */
public final class RstpSensorModel extends ActivatableModel {
    public RstpSensorModel(ServiceDescriptor descriptor, Owner owner, Changeable location, RstpPortModel capability) {
        super(descriptor);
        addServiceDependencies(capability, false, true);
        addMonitoredModel(capability, true);
    }

    protected void startActivity() {
        markDataValid();
    }

    protected void stopActivity() {
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
