package unnamed;

import wmt.common.framework.ContainerContext;
import wmt.common.framework.NamedContainer;

/**
 * A named node under a parent container, holding a value; without a name of its own it takes
 * its parent's.
 */
public class NamedPanel implements NamedContainer {
    private final NamedContainer parent;
    private final String name;
    private ValueModel valueHolder;

    public NamedPanel(NamedContainer parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name != null ? name : parent.getName();
    }

    public ContainerContext getContext() {
        return parent.getContext();
    }

    protected final void setValueHolder(ValueModel valueHolder) {
        this.valueHolder = valueHolder;
    }

    public final ValueModel getValueHolder() {
        return valueHolder;
    }
}
