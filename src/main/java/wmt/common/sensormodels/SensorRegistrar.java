package wmt.common.sensormodels;

import wmt.common.framework.Model;
import wmt.common.framework.SensorHost;

public interface SensorRegistrar
{

    /**
     * Registers one named sensor with a host under the given key.
     */
    public abstract void registerSensor(SensorHost host, String key, String name, boolean flag, String description, Model model, 
            int firstIndex, int secondIndex, String extra);
}
