package wmt.common.framework;

/**
 * An object of the terminal's object tree. ROOT is the top; any other object without a parent
 * is detached.
 */
public class ManagedObject {
    public static final ManagedObject ROOT = new ManagedObject(null);

    private final ManagedObject parent;

    public ManagedObject(ManagedObject parent) {
        this.parent = parent;
    }

    public final boolean isDetached() {
        return parent == null && this != ROOT;
    }
}
