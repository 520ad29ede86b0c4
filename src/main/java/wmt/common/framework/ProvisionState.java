package wmt.common.framework;

/**
 * Where an event stands: not provisioned (NONE), provisioned and not yet raised (PENDING), raised
 * (ACTIVE), or not monitored (IDLE).
 */
public enum ProvisionState {
    NONE, PENDING, ACTIVE, IDLE
}
