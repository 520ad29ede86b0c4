package wmt.common.components;

import javax.swing.tree.TreeNode;

import unnamed.Owner;
import unnamed.Registry;
import unnamed.EntryNode;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.SelectableAlarmNode;
import wmt.common.sensormodels.ValueListener;

/**
 PerformanceDataModel
 */
public final class PerformanceDataModel extends EntryTreeComponent implements ChannelTree {
    final CheckEventDispatcher dataSink;
    final NodeCheckListener treeListener;
    boolean updating;

    /**
     Main constructor.
     */
    public PerformanceDataModel(Registry owner, Owner scope, ValueListener m, wmt.common.framework.ServiceDescriptor z) {
        super(z, scope, owner, m);
        dataSink = new CheckEventDispatcher();
        treeListener = new NodeCheckListener(this);
        updating = false;
    }

    /**
     Adds a model change listener to the system.
     */
    public final void addCheckListener(EventObserver modser) {
        dataSink.addListener(modser);
    }

    /**
     Removes a model change listener from the system.
     */
    public final void removeCheckListener(EventObserver modser) {
        dataSink.removeListener(modser);
    }

    /**
     Checks if the underlying model could be retrieved.
     */
    public final boolean isModelValid() {
        return isServiceAvailable();
    }

    /**
     Updates the selection of the underlying tree model.
     */
    public final void setSelection(ComponentEntry s[]) {
        // Set while the selection is pushed into the tree, so node changes it causes are not sent
        // back to listeners. The cast holds because createTreeModel always builds a
        // TreeSelectionSync.
        updating = true;
        ((TreeSelectionSync) treeModel).syncSelection(s);
        updating = false;

        // Tree-change notice is sent only while the service is available.
        if (isServiceAvailable()) {
            refreshTree();
        }
    }

    /**
     This service is ready for use.
     */
    @Override
    protected void onPrepareService() {
        super.onPrepareService();

        // The tree is built only after the superclass has prepared the service.
        initializeTree();
    }

    /**
     Create the tree model.
     */
    @Override
    protected void createTreeModel() {
        treeModel = new TreeSelectionSync(this);
    }

    /**
     Determine if a node is selectable.
     */
    @Override
    protected boolean isSelectableNode(TreeNode node) {
        // Only SelectableAlarmNode instances that report selected count; every other node is not
        // selectable.
        if (node instanceof SelectableAlarmNode && ((SelectableAlarmNode) node).isSelected()) {
            return true;
        }

        return false;
    }

    /**
     Forwards a node change to the listeners unless it was caused by applyNodes.
     */
    final void onNodeChanged(SelectableAlarmNode node) {
        if (!updating) {
            dataSink.fireEvent(new CheckEvent(this, ((EntryNode) node.getItem()).getEntry(), node.isSelected()));
        }
    }

    /** The checked items' paths. */
    public final javax.swing.tree.TreePath[] getSelectionPaths() {
        return getAllPaths();
    }

    /** Every node of the built tree tells the tree listener when it is checked or unchecked. */
    private void initializeTree() {
        for (java.util.Enumeration e = ((javax.swing.tree.DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration(); e.hasMoreElements();) {
            Object node = e.nextElement();
            if (node instanceof SelectableAlarmNode) ((SelectableAlarmNode) node).setListener(treeListener);
        }
    }
}
