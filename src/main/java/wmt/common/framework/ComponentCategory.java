package wmt.common.framework;

/**
 * The kind of unit a component type is.
 */
public enum ComponentCategory {
    CONTROLLER, CARD, OUTDOOR, FAN
}
