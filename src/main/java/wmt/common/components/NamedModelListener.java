package wmt.common.components;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

/**
 NamedModelListener
 */
final class NamedModelListener implements ModelChangeListener2 {
    private final String name;
    private PeriodDataService owner;

    /**
     Constructor.
     */
    public NamedModelListener(PeriodDataService ctx, String s) {
        owner = ctx;
        name = s;
    }

    /**
     Propagates a model change event.
     */
    public final void modelChanged(ModelEvent event) {
        // Only the name given at construction is passed on. The event is dropped, so the owner
        // tells sources apart by name.
        owner.onModelChanged(name);
    }
}
