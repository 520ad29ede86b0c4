/*
 * Callback for a changed sensor model, plus an update notice with no argument.
 */
package unnamed;

import wmt.radiodist.sensormodels.SensorModel;

public interface SensorListener {
    public abstract void onSensorChanged(SensorModel sensor);
    public abstract void onUpdate();
}
