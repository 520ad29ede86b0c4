/*
 * Maintains two Swing combo box models fed by an ItemSource: the primary list holds connection
 * keys and the secondary list holds labelled SDH mode choices. refresh rebuilds both lists from
 * the source's accessor model and selects the model's current default key and default mode.
 * pushSelection takes a change event from either list and writes the chosen item back into the
 * model as its new default. The listener is detached from each list while that list is rebuilt, so
 * the events fired by clearing and refilling do not reach it.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;

import unnamed.ChoiceItem;
import unnamed.ConnectionKey;

import wmt.common.framework.SdhMode;
import wmt.common.framework.VcSet;

public final class ComboModels
{
    final DefaultComboBoxModel primaryItems = new DefaultComboBoxModel();
    final DefaultComboBoxModel secondaryItems = new DefaultComboBoxModel();
    /**
     * Shared by both lists; detached while a list is cleared and refilled in refresh, then
     * attached again.
     */
    private final ComboListener listener = new ComboListener(this);
    /**
     * Supplies the accessor model and the readiness flag; it is read on every refresh and every
     * selection push.
     */
    final ItemSource source;

    // Assertions follow the setting of ModelOwner.
    private static final boolean assertionsDisabled = !ModelOwner.class.desiredAssertionStatus();


    public final ComboBoxModel getSecondaryItems()
    {
        return secondaryItems;
    }

    public final ComboBoxModel getPrimaryItems()
    {
        return primaryItems;
    }

    public final void refresh()
    {
        ComboModels self = this;
        primaryItems.removeListDataListener(self.listener);
        self.primaryItems.removeAllElements();
        // When the source is not ready, the primary list offers only the default key, so the combo
        // box still shows the current value.
        if (self.source.isReady()) {
            ConnectionKey[] keys = self.source.getModel().getKeys();
            for (int i = 0; i < keys.length; i++) {
                ConnectionKey key = keys[i];
                self.primaryItems.addElement(key);
            }

        } else {
            self.primaryItems.addElement(self.source.getModel().getDefaultKey());
        }
        self.primaryItems.setSelectedItem(self.source.getModel().getDefaultKey());
        self.primaryItems.addListDataListener(self.listener);
        secondaryItems.removeListDataListener(self.listener);
        SdhMode[] modes = self.source.getModel().getAllModes();
        SdhMode defaultMode = self.source.getModel().getDefaultMode();
        // Every secondary label is prefixed with the model's size; for example, size 4 and a mode
        // named M give the label 4xM.
        int base = self.source.getModel().getSize();
        self.secondaryItems.removeAllElements();

        for (int i = 0; i < modes.length; i++) {
            SdhMode item = modes[i];
            int prefix = base;
            SdhMode mode = item;
            if (!assertionsDisabled && mode == null) {
                throw new AssertionError();
            }

            ChoiceItem entry = new ChoiceItem(mode, new StringBuffer().append(prefix).append("x").append(mode.getName()).toString(), new VcSet());
            self.secondaryItems.addElement(entry);
            // Compared by identity: the entry holding the model's default mode becomes the
            // selection. If none matches, the first entry stays selected, because
            // DefaultComboBoxModel selects the first element added to an empty list.
            if (entry.getValue() == defaultMode) {
                self.secondaryItems.setSelectedItem(entry);
            }

        }

        self.secondaryItems.addListDataListener(self.listener);
    }

    public ComboModels(ItemSource source)
    {
        this.source = source;
    }

    // Pushes the item selected in either combo box back to the model.
    static void pushSelection(ComboModels models, ListDataEvent event)
    {
        ListDataEvent changeEvent = event;
        ComboModels self = models;
        Object eventSource;
        // The event source decides what is written: the primary list sets the default key and the
        // secondary list sets the default mode held in the selected ChoiceItem.
        if ((eventSource = changeEvent.getSource()) == self.primaryItems) {
            ConnectionKey selectedItem = (ConnectionKey)self.primaryItems.getSelectedItem();
            self.source.getModel().setDefaultKey(selectedItem);
        }
        if (eventSource == self.secondaryItems) {
            ChoiceItem selectedItem = (ChoiceItem)self.secondaryItems.getSelectedItem();
            self.source.getModel().setDefaultMode((SdhMode)selectedItem.getValue());
        }
    }
}
