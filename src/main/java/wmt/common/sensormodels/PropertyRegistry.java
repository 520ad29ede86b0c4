/*
 * Static, non-instantiable registry that maps a sensor id and database context pair to a stored
 * value. setProperty replaces any value held under an equal key, and hasProperty reports whether
 * one is held.
 */
package wmt.common.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.DatabaseContext;

public final class PropertyRegistry
{

    private PropertyRegistry()
    {
    }

    public static void setProperty(SensorId sensorId, DatabaseContext databaseContext, Object value)
    {
        // Each call wraps the pair in a new RegistryKey, so matches rely on RegistryKey equality,
        // not identity.
        properties.put(new RegistryKey(sensorId, databaseContext), value);
    }

    public static boolean hasProperty(SensorId sensorId, DatabaseContext databaseContext)
    {
        return properties.containsKey(new RegistryKey(sensorId, databaseContext));
    }

    public static final SensorId sensorsModelId;
    private static Map properties;

    static
    {
        new SensorId("G826PerformanceSensorId");
        new SensorId("DacEsPerformanceSensorId");
        sensorsModelId = new SensorId("SensorsModelId");
        new SensorId("FrameLossId");
        properties = new HashMap();
    }

}
