package wmt.common.framework;

/**
 * Position of a child within a pair.
 */
public enum Position {
    FIRST, SECOND
}
