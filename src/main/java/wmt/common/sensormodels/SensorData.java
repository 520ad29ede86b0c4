package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.UpdateListener;

/**
 * The periods of a sensor history, one component provider each, with listeners told when a
 * period (bucket) changes.
 */
public interface SensorData extends ServiceInterface {
    ComponentProvider[] getSensors();

    void addListener(UpdateListener listener);

    void removeListener(UpdateListener listener);

    // The names the period data service reads them by.
    default ComponentProvider[] getComponentProviders() {
        return getSensors();
    }

    default void addBucketChangeListener(UpdateListener listener) {
        addListener(listener);
    }

    default void removeBucketChangeListener(UpdateListener listener) {
        removeListener(listener);
    }
}
