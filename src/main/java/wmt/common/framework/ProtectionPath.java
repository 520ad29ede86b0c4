package wmt.common.framework;

/**
 * The protection path a context's status is read for: one of the two paths, or whichever is
 * active.
 */
public final class ProtectionPath {
    public static final ProtectionPath ACTIVE = new ProtectionPath("Active");
    public static final ProtectionPath PRIMARY = new ProtectionPath("Primary");
    public static final ProtectionPath SECONDARY = new ProtectionPath("Secondary");
    /** The key ConfigSnapshot files the overall status under: the active path's. */
    public static final ProtectionPath OVERALL = ACTIVE;

    private final String name;

    private ProtectionPath(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
