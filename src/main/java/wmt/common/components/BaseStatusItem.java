package wmt.common.components;

import unnamed.PortContext;

/**
 * An entry of a port's status: the port it tells of, whether the port can be chosen while it holds,
 * and its description.
 */
public abstract class BaseStatusItem {
    private final PortContext context;

    protected BaseStatusItem(PortContext context) {
        this.context = context;
    }

    /** The port the status is of. */
    public final PortContext getContext() {
        return context;
    }

    public abstract boolean isSelectable();

    public abstract String getDescription();
}
