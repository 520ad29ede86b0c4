package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Hands a combo box's selection change (contentsChanged) to its ComboModels, which writes the
 * item selected back to the model. Additions and removals are ignored.
 */
final class ComboListener implements ListDataListener {

    private final ComboModels owner;

    ComboListener(ComboModels owner) {
        this.owner = owner;
    }

    public final void intervalAdded(ListDataEvent e) {}

    public final void intervalRemoved(ListDataEvent e) {}

    public final void contentsChanged(ListDataEvent e) {
        ComboModels.pushSelection(owner, e);
    }
}
