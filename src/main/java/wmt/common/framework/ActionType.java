package wmt.common.framework;

/**
 * Kind of a value change or command step: what a state handler does with it.
 */
public enum ActionType {
    DEFAULTS, RESTORE, UPDATE, COMMIT, PROGRESS, MESSAGE, FINISHED, FAILED
}
