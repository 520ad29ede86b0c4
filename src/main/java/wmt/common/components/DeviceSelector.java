/*
 * Validatable model exposing a clock-source device, an index and an editable sensor model type
 * selection.
 */
package wmt.common.components;

import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.NpcClockSource;

public interface DeviceSelector extends ValidatableModel
{
    NpcClockSource getDevice();


    int getIndex();

    SensorModelType getSelection();

    void setSelection(SensorModelType sensorModelType);

    boolean isEditable();
}
