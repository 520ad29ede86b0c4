/*
 * Checks that a PerformanceDataModel, used as a ChannelTree, turns a component's alarm entries
 * into check items and keeps programmatic selection apart from user checks. The Alarms stub
 * returns its entries and builds an EntryTreeModel with one EntryNode per entry, while States is a
 * value listener that does nothing. The test registers a check listener and a service request,
 * selects one entry, then toggles another item directly, as the check box editor would.
 */
package wmt.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import unnamed.EntryNode;
import unnamed.Registry;
import unnamed.ValueChange;
import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.SelectableAlarmNode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

/** The CHANNEL model (PerformanceDataModel): a component's alarm entries as a check tree. */
class ChannelTreeTest {
    static final ServiceDescriptor SD = new NamedTypeBinding("test", new EmptyServiceDetails());

    /**
     * The record's accessors are named getOid and getIndex, so the record itself supplies the
     * ComponentEntry getters.
     */
    record Entry(EventOID getOid, int getIndex) implements ComponentEntry { }

    static final class Alarms extends ServiceComponentBase implements Registry {
        final ComponentEntry[] entries;
        Alarms(ComponentEntry... entries) { super(SD); this.entries = entries; }
        public EventDefinition descriptorAt(int index) { return null; }
        public EventDefinition findById(int id) { return null; }
        public EventDefinition findDefinition(EventOID oid) { return null; }
        public ComponentEntry[] getEntries() { return entries; }
        /**
         * Builds a fresh model on each call, adding one node per entry in array order.
         */
        public EntryTreeModel getTreeBuilder() {
            EntryTreeModel model = new EntryTreeModel();
            for (ComponentEntry entry : entries) model.addEntry(new EntryNode(entry));
            return model;
        }
    }

    static final class States extends ServiceComponentBase implements ValueListener {
        States() { super(SD); }
        public void onValueChanged(ValueChange change) { }
    }

    @Test
    void selectionChecksTheGivenEntriesAndUserChecksAreReported() {
        Entry top = new Entry(new EventOID("1.3.6.1.4.1.2509.7"), 0);
        Entry first = new Entry(new EventOID("1.3.6.1.4.1.2509.7.1"), 1);
        Entry second = new Entry(new EventOID("1.3.6.1.4.1.2509.7.2"), 2);
        ChannelTree tree = new PerformanceDataModel(new Alarms(top, first, second), null, new States(), SD);
        List<CheckEvent> checks = new ArrayList<>();
        tree.addCheckListener(checks::add);
        // Registering a request starts the tree's service; only after that is the model expected
        // to be valid.
        tree.registerServiceRequest(this, null);
        assertTrue(tree.isModelValid());

        // The screen shows a group's entries: their items are checked, silently.
        tree.setSelection(new ComponentEntry[] {first});
        // Exactly the given entry is selected, and the empty list of checks shows that a
        // programmatic selection fires no check event.
        TreePath[] paths = tree.getSelectionPaths();
        assertEquals(1, paths.length);
        assertSame(first, ((EntryNode) ((SelectableAlarmNode) paths[0].getLastPathComponent()).getItem()).getEntry());
        assertTrue(checks.isEmpty());

        // The user checks another item (what the check box editor does): the listeners hear of its entry.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getTreeModel().getRoot();
        SelectableAlarmNode item = (SelectableAlarmNode) root.getChildAt(1);
        // Setting the node's selection directly fires one CheckEvent, with the tree as source and
        // the entry second as item, and leaves two selected paths: first and second.
        item.setSelected(true);
        assertEquals(1, checks.size());
        assertSame(tree, checks.get(0).getSource());
        assertSame(second, checks.get(0).getItem());
        assertTrue(checks.get(0).isSelected());
        assertEquals(2, tree.getSelectionPaths().length);
    }
}
