package wmt.common.framework;

/**
 * The part a location plays in its unit, which picks the cell of the unit's icon that shows it:
 * a primary slot (a master slot also gets a marker), a secondary or a tertiary one.
 */
public enum PortRole {
    PRIMARY, PRIMARY_MASTER, SECONDARY, TERTIARY
}
