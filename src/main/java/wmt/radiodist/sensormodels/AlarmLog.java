package wmt.radiodist.sensormodels;

import wmt.common.framework.ServiceInterface;
import wmt.common.sensormodels.SensorRegistrar;

/** The ALARM_LOG_SENSOR model: it hands each event it reads from the terminal's log to a registrar. */
public interface AlarmLog extends ServiceInterface {
    void setListener(SensorRegistrar registrar);
}
