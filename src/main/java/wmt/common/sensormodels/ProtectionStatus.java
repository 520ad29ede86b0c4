package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

/** The PROTECTION_STATUS_SENSOR model: which side of the protected pair is online, per direction. */
public interface ProtectionStatus extends ServiceInterface {
    int getTxOnlineStatus();

    int getRxOnlineStatus();
}
