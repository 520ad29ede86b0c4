/*
 * Two keys are equal only when they hold the very same SensorId object and equal or both-null
 * contexts, and hashCode follows the same rule, so equal keys hash alike.
 */
package wmt.common.sensormodels;

import unnamed.DatabaseContext;

/** PropertyRegistry's key: a sensor id (by identity) and a database context. */
final class RegistryKey {
    private final SensorId sensorId;
    private final DatabaseContext context;

    RegistryKey(SensorId sensorId, DatabaseContext context) {
        this.sensorId = sensorId;
        this.context = context;
    }

    public boolean equals(Object o) {
        if (!(o instanceof RegistryKey)) return false;
        RegistryKey k = (RegistryKey) o;
        return sensorId == k.sensorId && (context == null ? k.context == null : context.equals(k.context));
    }

    public int hashCode() {
        // The identity hash matches the == test in equals; a null context adds 0.
        return System.identityHashCode(sensorId) * 31 + (context == null ? 0 : context.hashCode());
    }
}
