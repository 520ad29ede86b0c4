package wmt.radiodist.sensormodels;

import unnamed.Owner;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ScanSource;

/**
 * The SCAN_SENSOR model: ready once started. It polls no column of its own (none is named for
 * it), so a refresh has nothing to read again.
 */
public final class ScanSensorModel extends ActivatableModel implements ScanSource {
    public ScanSensorModel(ServiceDescriptor descriptor, Owner owner, Changeable location) {
        super(descriptor);
    }

    protected void startActivity() {
        markDataValid();
    }

    protected void stopActivity() {
    }

    public void refresh() {
    }
}
