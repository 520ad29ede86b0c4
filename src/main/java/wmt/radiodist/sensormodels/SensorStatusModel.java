package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The SENSOR_STATUS model: the sensor status read by a GET to the terminal's address, repeated at
 * the refresh rate.
 */
public final class SensorStatusModel extends PolledSensor implements SensorStatusSource {
    public SensorStatusModel(AddressBearing address, Changeable location, ServiceDescriptor descriptor) {
        super(descriptor, address, location, new ColumnInfo[] {Attributes2.SENSOR_STATUS});
    }

    public int getSensorStatus() {
        return getInt(Attributes2.SENSOR_STATUS);
    }
}
