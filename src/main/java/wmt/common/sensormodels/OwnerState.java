package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

/** The OWNER_STATE_SENSOR model: the terminal's operation state (code) and its ready state. */
public interface OwnerState extends ServiceInterface {
    int getState();

    boolean isReady();
}
