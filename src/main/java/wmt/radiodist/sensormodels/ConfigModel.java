package wmt.radiodist.sensormodels;

import unnamed.AttributePoller;
import unnamed.Attributes2;
import unnamed.ByteArrayValue;
import unnamed.ColumnInfo;
import unnamed.Owner;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The terminal's configuration data (CONFIG_DATA), polled through the owner's data service while
 * active: once read, its bytes are kept and the model is valid (ConfigLoadCallback).
 */
public final class ConfigModel extends ActivatableModel {
    final AttributePoller poller;
    ByteArrayValue configData;

    public ConfigModel(ServiceDescriptor descriptor, Owner owner, Changeable location) {
        super(descriptor);
        poller = new AttributePoller(owner, location, new ColumnInfo[] {Attributes2.CONFIG_DATA}, new ConfigLoadCallback(this));
    }

    protected void startActivity() {
        poller.start();
    }

    protected void stopActivity() {
        poller.stop();
    }
}
