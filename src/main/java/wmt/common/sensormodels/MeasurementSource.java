/*
 * Service interface returning a StatusType measurement for a given physical location.
 */
package wmt.common.sensormodels;

import unnamed.StatusType;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceInterface;

public interface MeasurementSource extends ServiceInterface
{

    public abstract StatusType getMeasurement(PhysicalLocation location);
}
