package wmt.common.framework;

/**
 * Tells whether the alarm status of a component can be read and whether the component is being
 * checked.
 */
public interface Equatable extends ServiceHost {

    boolean isAlarmStatusAvailble();

    boolean isComponentChecking();
}
