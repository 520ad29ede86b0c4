package wmt.common.framework;

/**
 * A feature of a module that an object definition may concern: its transmitter.
 */
public enum Feature {
    TRANSMIT
}
