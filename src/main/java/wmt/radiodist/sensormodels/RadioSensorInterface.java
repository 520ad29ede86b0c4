/*
 * Combines configuration applying and stopping into a single type for radio sensors.
 */
package wmt.radiodist.sensormodels;

import wmt.common.framework.ConfigApplier;
import wmt.common.framework.Stoppable;

public interface RadioSensorInterface extends ConfigApplier, Stoppable {
}
