package wmt.common.components;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

/**
 * Passes every model change on to the owning FilteredList without reading the event.
 */
final class OwnerRefreshListener implements ModelChangeListener2 {

    private FilteredList owner;

    OwnerRefreshListener(FilteredList owner) {
        this.owner = owner;
    }

    public final void modelChanged(ModelEvent event) {
        FilteredList.access$700(owner);
    }
}
