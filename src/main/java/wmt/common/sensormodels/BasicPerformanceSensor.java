package wmt.common.sensormodels;

import unnamed.ModemCapacity;

import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.ModelState;
import wmt.common.framework.NotificationHandler;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PERFORMANCE_SENSOR model of extended terminals that are not standalone: they report no
 * licence of their own, so the model holds no plug-ins and no licensed capacity. It is ready with
 * the key info model.
 */
public final class BasicPerformanceSensor extends ServiceComponentBase implements PerformanceSensor {
    public BasicPerformanceSensor(ServiceDescriptor descriptor, KeyInfoModel keyInfo) {
        super(descriptor);
        addServiceDependencies(keyInfo);
    }

    public boolean isEthernetLicensed() {
        return false;
    }

    public ModemCapacity getCapacity() {
        return ModemCapacity.UNKNOWN;
    }

    public void handle(NotificationHandler notifier, ModelState state) {
        notifier.stateRead(0, getCapacity());
    }

    public void shutdown() {
        onCancelService();
    }
}
