package wmt.common.components;

/** Selects the primary or the secondary device of a protected pair. */
public enum ModelKey {
    PRIMARY, SECONDARY
}
