package wmt.common.components;

/**
 * One period of the history views: its data, looked up by a PeriodDataDesc (the events list under
 * EVENTS and SwitchRole.NONE); null when the period holds none of that kind.
 */
public interface ItemComponent {

    Object getProperty(Object key);
}
