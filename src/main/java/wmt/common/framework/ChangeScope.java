package wmt.common.framework;

/**
 * Scope of a change set.
 */
public enum ChangeScope {
    DEFAULT
}
