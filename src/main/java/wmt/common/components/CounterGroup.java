package wmt.common.components;

/** The group a performance counter belongs to. */
public enum CounterGroup {
    ERROR_PERFORMANCE, EVENTS, CONFIGURATION, SIGNAL_LEVEL, ERROR_RATIO
}
