/*
 * Turns every model-change event into a full rebuild of the owning FilteredList, ignoring what the
 * event carries.
 */
package wmt.common.components;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class OwnerRedrawListener implements UpdateListener {

    private FilteredList owner;

    OwnerRedrawListener(FilteredList owner) {
        this.owner = owner;
    }

    public final void modelChanged(AttributedEvent event) {
        FilteredList.rebuild(owner);
    }
}
