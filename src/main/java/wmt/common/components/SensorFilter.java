package wmt.common.components;

import java.util.List;

import wmt.common.framework.DataConsumer;
import wmt.common.sensormodels.SensorUnit;

/**
 Allows consumers of sensor list data to filter selected items out of the list.
 */
public interface SensorFilter extends DataConsumer {
    // /////////////////////////////////////////////////////////////////////////////////////////
    // Abstract Methods
    // /////////////////////////////////////////////////////////////////////////////////////////
    /**
     Returns true only if the implementation wishes to permit the sensor through.
     */
    public boolean accepts(SensorUnit sense);

    /**
     Filters the given input data.
     */
    public List filter(List list);
}
