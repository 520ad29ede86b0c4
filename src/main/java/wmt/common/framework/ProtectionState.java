package wmt.common.framework;

/**
 * Whether a component's protection is on, as configured or as running.
 */
public enum ProtectionState {
    ENABLED, DISABLED;

    public static ProtectionState of(boolean enabled) {
        return enabled ? ENABLED : DISABLED;
    }
}
