/*
 * Sensor identifier whose constructors keep no fields; only code in this package can create one.
 */
package wmt.common.sensormodels;

public final class SensorId
{

    private SensorId(String name, byte marker)
    {
        super();
    }

    SensorId(String name)
    {
        this(name, (byte)0);
    }

}
