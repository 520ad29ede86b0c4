package wmt.common.framework;

/**
 * An alarm as a fault of a module: the byte of the module's alarm bytes that is set while it is
 * raised, and the alarm state it then gives.
 */
public interface FaultBinding {
    int getBitIndex();

    AlarmState getState();
}
