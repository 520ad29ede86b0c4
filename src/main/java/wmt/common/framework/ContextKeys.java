package wmt.common.framework;

/**
 * The children of a protected pair's context, by their role: the primary is the first, the
 * secondary the second.
 */
public final class ContextKeys {
    public static final Position PRIMARY = Position.FIRST;
    public static final Position SECONDARY = Position.SECOND;

    private ContextKeys() {
    }
}
