/*
 * Update listener bound to one fixed name. Each modelChanged call tells the owning
 * PeriodDataService that this named model changed and discards the event itself.
 */
package wmt.common.components;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

/**
 NamedModelListener
 */
final class NamedModelListener implements UpdateListener {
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
    public final void modelChanged(AttributedEvent event) {
        owner.onModelChanged(name);
    }
}
