package wmt.common.framework;

/**
 * Kind of a port; NONE for none.
 */
public enum PortKind {
    NONE
}
