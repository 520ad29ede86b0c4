package wmt.common.sensormodels;

import unnamed.ValueChange;

import wmt.common.framework.ServiceInterface;

/**
 * A service callback that receives one ValueChange per notification.
 */
public interface ValueListener extends ServiceInterface
{

    public abstract void onValueChanged(ValueChange change);

    /** The name MonitoredAlarmService hands its query by. */
    default void accept(ValueChange change) {
        onValueChanged(change);
    }
}
