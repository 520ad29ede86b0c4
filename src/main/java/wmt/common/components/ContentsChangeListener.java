/*
 * List data listener that reacts only to contents changes. It passes the owning ChoiceSelector and
 * the event to the static ChoiceSelector.onContentsChanged, and ignores added and removed
 * intervals.
 */
package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 ContentsChangeListener
 */
final class ContentsChangeListener implements ListDataListener {
    private ChoiceSelector owner;

    ContentsChangeListener(ChoiceSelector ctx) {
        owner = ctx;
    }

    public final void intervalAdded(ListDataEvent event) {
    }

    public final void intervalRemoved(ListDataEvent event) {
    }

    public final void contentsChanged(ListDataEvent event) {
        ChoiceSelector.onContentsChanged(owner, event);
    }
}
