/*
 * Registers a sensor under a host event definition with its key, name, description, model and
 * indexes.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ZonedDate;
import wmt.common.framework.EventDefinition;

public interface SensorRegistrar
{

    public abstract void registerSensor(EventDefinition host, String key, String name, boolean flag, String description, ZonedDate model, 
            int firstIndex, int secondIndex, String extra);
}
