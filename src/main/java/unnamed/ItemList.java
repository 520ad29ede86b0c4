package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.SdhMode;

/**
 * Collects the modes added to it.
 */
public final class ItemList
    extends wmt.common.framework.ServiceComponentBase
    implements ModelListener, ListModelAccess {

    private List items = new ArrayList();

    /**
     * Creates a new item list.
     *
     * @param descriptor the service descriptor.
     */
    public ItemList(final wmt.common.framework.ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /** {@inheritDoc} */
    public SdhMode[] getItems() {
        // Returns a copy in insertion order, which is empty when nothing has been added since the
        // last change.
        final SdhMode[] sources = new SdhMode[items.size()];
        items.toArray(sources);
        
        return sources;
    }

    /** {@inheritDoc} */
    public void onChange() {
        // Each change discards the collected modes.
        items.clear();
    }

    /** {@inheritDoc} */
    public void setModel(final SdhMode source) {
        Preconditions.checkNoNulls(source);

        // Modes accumulate until the next onChange, and a repeated mode is kept again.
        items.add(source);
    }
}
