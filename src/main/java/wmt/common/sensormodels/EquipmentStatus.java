package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

/** The EQUIPMENT_SENSOR model: the presence and status code of each slot of the terminal. */
public interface EquipmentStatus extends ServiceInterface {
    int getSlotPresence();

    int getSlotStatus();
}
