/*
 * Edits the alarm actions tied to one Destination, which are held in two places: a threshold
 * condition kept by the registry's owner and per-context item lists kept by each ItemStore. The
 * panel offers a detail view made of two labels and a summary view, which is the action list
 * component. Each mutation (refresh, reset, addEntry, removeEntry, setState, a destination change)
 * writes through to the owner or the stores and then calls commit. Commit recounts the items,
 * derives the triggered and partial flags again and redraws both labels. Triggered means the alarm
 * fires on a condition rather than on listed items.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ColumnLayout;
import unnamed.ConnectorMap;
import unnamed.Destination;
import unnamed.EmptyPanel;
import unnamed.EntryEditor;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.ItemStore;
import unnamed.Localizer;
import unnamed.PortDescriptorSource;
import unnamed.SlotId;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ThresholdCondition;
import wmt.common.framework.ComponentEntry;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AlarmActionPanel implements EntryEditor {
    
    private Icon ledActiveIcon = null;
    private Icon ledInactiveIcon = null;
    
    private final JLabel destinationLabel = new JLabel();
    /**
     * The destination whose actions are edited; onDestinationChanged reassigns it after the owner
     * and stores have been rekeyed to the new destination.
     */
    Destination alarm;
    
    final ConnectorMap registry;
    private JLabel itemLabel;
    AlarmActionPanel2 actionList;
    private JPanel panel;
    /**
     * True when the owner holds a condition for the alarm and no items are listed; isEditable
     * returns it and updateTriggerText chooses its text from it.
     */
    private boolean triggered = false;
    /**
     * Becomes true the first time updatePartialState finds listed items and a condition together,
     * and stays true from then on.
     */
    private boolean partial = false;
    /**
     * Total items listed for the alarm across every context, recomputed by countActions.
     */
    private int triggerCount = 0;
    /**
     * A single instance shared by every panel through getEmptyComponent.
     */
    private static final AlarmActionPanel2 emptyComponent = new AlarmActionPanel2();
    
    public AlarmActionPanel(final Destination alarm, final ConnectorMap registry) {
        this.alarm = alarm;
        this.registry = registry;
        // countActions must run before updatePartialState, which reads triggerCount to choose
        // between item mode and condition mode.
        this.countActions();
        this.updatePartialState();
        if (ledActiveIcon == null || ledInactiveIcon == null) {
            ledActiveIcon = Icons.load(this, "led_active.gif");
            ledInactiveIcon = Icons.load(this, "led_inactive.gif");
        }
        panel = new JPanel();
        this.panel.setLayout(new ColumnLayout());
        this.panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        this.panel.setBackground(Color.WHITE);
        this.destinationLabel.setName("destinationLabel");
        // Both label texts are filled before the components are added; the trigger text depends on
        // the flags computed above.
        this.updateDestinationText();
        (this.itemLabel = new JLabel()).setOpaque(false);
        this.itemLabel.setFont(PortalLookAndFeel.getDefaultFont());
        this.itemLabel.setName("alarmItemList");
        this.updateTriggerText();
        this.panel.add(this.destinationLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 3, 0), 0, 0));
        this.panel.add(this.itemLabel, new GridConstraints(0, 1, 1, 0, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        this.panel.add(new EmptyPanel(), new GridConstraints(10, 10, 1, 0, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        // The summary component is a new action list showing this alarm, with a
        // DestinationChangeListener for this panel registered as its action listener.
        this.actionList = new AlarmActionPanel2();
        this.actionList.setAction(this.alarm);
        this.actionList.addActionListener(new DestinationChangeListener(this));
    }
    
    private void updatePartialState() {
        final PortDescriptorSource owner = this.registry.getOwner();
        final ThresholdCondition condition = owner.getDescriptor(this.alarm);
        final boolean hasCondition = condition != null;
        // Example: a condition is set and two contexts list 2 and 1 items, so triggerCount is 3.
        // The panel is marked partial, the condition is removed and triggered is false, so the
        // listed items take precedence. With 0 items and a condition, triggered is true; with no
        // condition it is false.
        if (this.triggerCount > 0 && hasCondition) {
            this.partial = true;
            final PortDescriptorSource currentOwner = this.registry.getOwner();
            currentOwner.removeDescriptor(this.alarm);
            this.triggered = false;
        }
        else {
            this.triggered = hasCondition;
        }
    }
    
    private void countActions() {
        // Items are gathered from each context in sorted key order, but only their count is kept;
        // contexts with 2 and 1 items give 3.
        final ComponentContext[] contexts = this.registry.getSortedKeys();
        final List items = new ArrayList();
        for (int index = 0; index < contexts.length; ++index) {
            final ItemStore store = this.registry.get(contexts[index]);
            final ComponentEntry[] storeItems = store.getItems(this.alarm);
            for (int itemIndex = 0; itemIndex < storeItems.length; ++itemIndex) {
                items.add(storeItems[itemIndex]);
            }
        }
        this.triggerCount = items.size();
    }
    
    public final Destination getAlarm() {
        return this.alarm;
    }
    
    /**
     * Reads one context's items directly from its store; the cached count is left as it is.
     */
    public final ComponentEntry[] listEntries(final ComponentContext context) {
        final ItemStore store = this.registry.get(context);
        return store.getItems(this.alarm);
    }
    
    public final void refresh() {
        // The owner is refreshed before the stores, and commit then rebuilds the count, flags and
        // labels from the refreshed data.
        final PortDescriptorSource owner = this.registry.getOwner();
        owner.refresh(this.alarm);
        final ItemStore[] stores = this.registry.getSortedValues();
        for (int index = 0; index < stores.length; ++index) {
            final ItemStore store = stores[index];
            store.refresh(this.alarm);
        }
        this.commit();
    }
    
    public final void addEntry(final ComponentContext context, final ComponentEntry item) {
        final ItemStore store = this.registry.get(context);
        // If an item is added while a condition is set, commit finds both and drops the condition,
        // marking the panel partial.
        store.addItem(this.alarm, item);
        this.commit();
    }
    
    public final void removeEntry(final ComponentContext context, final ComponentEntry item) {
        final ItemStore store = this.registry.get(context);
        store.removeItem(this.alarm, item);
        this.commit();
    }
    
    public final void reset() {
        // Same order as refresh: owner, then each store in sorted order, then commit.
        final PortDescriptorSource owner = this.registry.getOwner();
        owner.reset(this.alarm);
        final ItemStore[] stores = this.registry.getSortedValues();
        for (int index = 0; index < stores.length; ++index) {
            final ItemStore store = stores[index];
            store.reset(this.alarm);
        }
        this.commit();
    }
    
    public final void commit() {
        // Order matters: the count feeds the triggered and partial decision, and both labels read
        // the resulting flags and count.
        this.countActions();
        this.updatePartialState();
        this.updateDestinationText();
        this.updateTriggerText();
    }
    
    public final JComponent getDetailComponent() {
        assert this.panel != null;
        return this.panel;
    }
    
    public final JComponent getSummaryComponent() {
        assert this.actionList != null;
        return this.actionList;
    }
    
    public final void close() {
        // Only the action list's validation state is cleared; owner and stores keep their data.
        this.actionList.clearValidation();
    }
    
    public static JComponent getEmptyComponent() {
        return AlarmActionPanel.emptyComponent;
    }
    
    private void updateDestinationText() {
        // Text joins the source, the slot parsed from the target's key, and the localized output
        // word followed by the priority, with " - " between them.
        this.destinationLabel.setText(this.alarm.getSource().toString() + " - " + SlotId.fromString(this.alarm.getTarget().getKey()) + " - " + Localizer.getString("ALARM_ACTION_OUTPUT") + " " + this.alarm.getPriority());
    }
    
    private void updateTriggerText() {
        if (this.triggered) {
            // In condition mode this describes the owner's current condition; otherwise it shows
            // the item count, e.g. "3 " followed by the localized triggers word.
            this.itemLabel.setText(Localizer.getString("ALARM_ACTION_ANY") + " " + this.getState().getDescription());
        }
        else {
            this.itemLabel.setText(this.triggerCount + " " + Localizer.getString("ALARM_ACTION_TRIGGERS"));
        }
    }
    
    public final void setEditable(final boolean editable) {
        // Nothing happens when the requested mode is already active, so the stores are not cleared
        // a second time.
        if (editable == this.triggered) {
            return;
        }
        if (editable) {
            // Switching to condition mode empties the alarm's items in every store and installs
            // higherOrEqualLevel2; switching back only removes the condition.
            final ItemStore[] stores = this.registry.getSortedValues();
            for (int index = 0; index < stores.length; ++index) {
                final ItemStore store = stores[index];
                store.clearItems(this.alarm);
            }
            final PortDescriptorSource owner = this.registry.getOwner();
            owner.setDescriptor(this.alarm, ThresholdCondition.higherOrEqualLevel2);
        }
        else {
            final PortDescriptorSource owner = this.registry.getOwner();
            owner.removeDescriptor(this.alarm);
        }
        // No commit follows here, so the labels keep their text until the next commit.
        this.triggered = editable;
    }
    
    public final boolean isEditable() {
        return this.triggered;
    }
    
    public final boolean isPartial() {
        return this.partial;
    }
    
    public final void setState(final ThresholdCondition condition) {
        final PortDescriptorSource owner = this.registry.getOwner();
        final ThresholdCondition current = owner.getDescriptor(this.alarm);
        // Conditions are compared by reference; only a different condition object is written and
        // committed.
        if (current != condition) {
            final PortDescriptorSource currentOwner = this.registry.getOwner();
            currentOwner.setDescriptor(this.alarm, condition);
            this.commit();
        }
    }
    
    public final ThresholdCondition getState() {
        final PortDescriptorSource owner = this.registry.getOwner();
        return owner.getDescriptor(this.alarm);
    }
    
    // Moves all actions to the chosen destination, provided no other entry uses it yet.
    static void onDestinationChanged(final AlarmActionPanel panel, final Destination destination) {
        // Choosing the current destination again clears any error and changes nothing.
        if (destination.equals(panel.alarm)) {
            panel.actionList.setError(false);
            return;
        }
        final ItemStore[] stores = panel.registry.getSortedValues();
        boolean unused;
        // The destination is free only when the owner and each store report it unused; a single
        // store that uses it sets the error and stops the move.
        if (panel.registry.getOwner().isUnused(destination)) {
            unused = true;
            for (int index = 0; index < stores.length; ++index) {
                if (!stores[index].isUnused(destination)) {
                    unused = false;
                    break;
                }
            }
        }
        else {
            unused = false;
        }
        if (!unused) {
            panel.actionList.setError(true);
            return;
        }
        panel.actionList.setError(false);
        // Once the destination is free, the owner and each store move the alarm's data from the
        // previous destination to the new one, and commit redraws the labels.
        final Destination previous = panel.alarm;
        final ItemStore[] targetStores = panel.registry.getSortedValues();
        panel.alarm = destination;
        panel.registry.getOwner().replaceDestination(previous, destination);
        for (int index = 0; index < targetStores.length; ++index) {
            targetStores[index].replaceDestination(previous, destination);
        }
        panel.alarm = destination;
        panel.commit();
    }
}
