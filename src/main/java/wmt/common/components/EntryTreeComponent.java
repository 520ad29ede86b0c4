/*
 * Keeps a tree of entries as a service component, fills it on first preparation through the
 * registry's tree builder, and tracks whether the registry and the value listener both report
 * valid models. Preparation subscribes to the value listener and cancellation unsubscribes; each
 * change event from it re-runs the validity check, passes every tree entry to onValueChanged and
 * fires a root change. Renewal clears the initialized flag so the next preparation fills the tree
 * again. Help queries and next, previous and all-path navigation work on alarm nodes, visited in
 * preorder and filtered by isSelectableNode.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import unnamed.Preconditions;
import unnamed.TreeEntry;
import unnamed.Owner;
import unnamed.Registry;

import wmt.common.app.HelpSubsystem;

public class EntryTreeComponent extends wmt.common.framework.ServiceComponentBase implements AlarmModel, wmt.common.framework.UpdateListener {

    protected wmt.common.framework.EntryTreeModel treeModel;
    private Registry m_sensorModelHolder = null;
    private wmt.common.sensormodels.ValueListener m_sensorModel = null;
    private boolean m_initialized = false;
    private boolean m_modelValid = false;
    private HelpSubsystem helpSubsystem = null;

    public EntryTreeComponent(wmt.common.framework.ServiceDescriptor desc, Owner parent, Registry sensorModelHolder, wmt.common.sensormodels.ValueListener sensorModel) {
        super(desc);
        Preconditions.checkNoNulls(sensorModelHolder, sensorModel);
        setAlwaysAvailable();
        // Runs before the holder and listener fields are assigned, so an override of
        // createTreeModel sees them as null.
        createTreeModel();
        m_sensorModelHolder = sensorModelHolder;
        m_sensorModel = sensorModel;
        addServiceDependencies(m_sensorModelHolder, false);
        addServiceDependencies(m_sensorModel, false);
        helpSubsystem = wmt.common.app.HelpSubsystemLocator.getHelpSubsystem(parent);
    }

    public final TreeModel getTreeModel() {
        assert treeModel != null;
        return treeModel;
    }

    public final void refreshTree() {
        treeModel.refreshNodes();
        notifyModelChangeListeners();
    }

    /**
     * True only once the tree has been filled and the last validity check found both models valid.
     */
    public boolean isModelValid() {
        if (m_initialized && m_modelValid) {
            return true;
        }
        return false;
    }

    protected final void onRenewServiceInformation() {
        m_initialized = false;
    }

    protected void createTreeModel() {
        treeModel = new wmt.common.framework.EntryTreeModel();
    }

    protected void onPrepareService() {
        boolean changed = false;
        if (!m_initialized) {
            // Done once per renewal; changed makes updateValidity refresh the tree nodes
            // afterwards.
            m_sensorModelHolder.getTreeBuilder().copyFrom(treeModel);
            m_initialized = true;
            changed = true;
        }
        // The subscription made here is paired with the removal in onCancelService.
        m_sensorModel.addModelChangeListener(this);
        updateValidity(changed);
        super.onPrepareService();
    }

    protected final void refreshAndNotifyReady() {
        fireRootChanged();
        onServiceReady();
    }

    protected final void onCancelService() {
        m_sensorModel.removeModelChangeListener(this);
    }

    protected final void fireRootChanged() {
        treeModel.nodeChanged((TreeNode) treeModel.getRoot());
    }

    public final void modelChanged(wmt.common.framework.AttributedEvent event) {
        // Events from any other source are ignored.
        if (event.getSource() == m_sensorModel) {
            updateValidity(false);
            fireRootChanged();
        }
    }

    public final boolean topicExists(Object node) {
        // The node must be an AlarmTreeNode, otherwise the cast throws ClassCastException.
        wmt.common.framework.AlarmTreeNode alarmNode = (wmt.common.framework.AlarmTreeNode) node;
        return helpSubsystem.doesTopicIdExist(alarmNode.getAlarm().getEventOid());
    }

    public final boolean helpSetExists() {
        return helpSubsystem.doesHelpSetExist();
    }

    public final void showHelpFor(Object node) {
        if (helpSubsystem.doesHelpSetExist()) {
            wmt.common.framework.AlarmTreeNode alarmNode = (wmt.common.framework.AlarmTreeNode) node;
            helpSubsystem.showEventOID(alarmNode.getAlarm().getEventOid());
        } else {
            helpSubsystem.showWarningMessage();
        }
    }

    /**
     * Listeners are notified when the combined validity flips, and also on every call where the
     * value listener is valid, even with no flip; with treeChanged set, refreshTree sends a
     * notification of its own first, so that path notifies twice.
     */
    private void updateValidity(boolean treeChanged) {
        boolean valid = m_sensorModelHolder.isModelValid() && m_sensorModel.isModelValid();
        boolean notify = false;

        if (m_modelValid != valid) {
            m_modelValid = valid;
            notify = true;
        }

        if (m_sensorModel.isModelValid()) {
            TreeEntry entries[] = treeModel.getEntries();
            for (int i = 0; i < entries.length; i++) {
                m_sensorModel.onValueChanged(entries[i]);
            }
            if (treeChanged) {
                refreshTree();
            }
            notify = true;
        }

        if (notify) {
            notifyModelChangeListeners();
        }
    }

    /**
     * Selectable means an AlarmTreeNode carrying a non-null alarm whose isSelectable is true;
     * every other node type is skipped by the navigation methods.
     */
    protected boolean isSelectableNode(TreeNode node) {
        if (!(node instanceof wmt.common.framework.AlarmTreeNode)) {
            return false;
        }
        wmt.common.framework.AlarmTreeNode alarmNode = (wmt.common.framework.AlarmTreeNode) node;
        TreeEntry alarm = alarmNode.getAlarm();
        if (alarm == null) {
            return false;
        }
        if (alarm.isSelectable()) {
            return true;
        }
        return false;
    }

    public final TreePath[] getAllPaths() {
        ArrayList selectableNodes = new ArrayList(0);
        // The enumeration is preorder: root, A, A's children, then B; paths are collected in that
        // order.
        Enumeration postorderEnum = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration();
        for (; postorderEnum.hasMoreElements(); ) {
            TreeNode node = (TreeNode) postorderEnum.nextElement();
            if (isSelectableNode(node)) {
                selectableNodes.add(new TreePath(treeModel.getPathToRoot(node)));
            }
        }
        TreePath selectablePaths[] = new TreePath[selectableNodes.size()];
        for (int i = 0; i < selectableNodes.size(); i++) {
            selectablePaths[i] = (TreePath) selectableNodes.get(i);
        }
        return selectablePaths;
    }

    /**
     * Returns the first selectable node that follows currentEntry in preorder, or the first
     * selectable node of the tree when currentEntry is null. It returns null when nothing
     * selectable follows or currentEntry is never matched. Every node, root included, is cast to
     * AlarmTreeNode, so the tree must hold only that type.
     */
    public final TreePath getPathAfter(Object currentEntry) {

        boolean foundCurrent = false;
        TreePath path;
        wmt.common.framework.AlarmTreeNode node;
        path = null;
        if (currentEntry == null) {
            foundCurrent = true;
        }
        for (Enumeration preorderEnumeration = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration(); preorderEnumeration.hasMoreElements(); ) {
            node = (wmt.common.framework.AlarmTreeNode) preorderEnumeration.nextElement();
            if (node == null) {
                continue;
            }
            // The matched node itself is skipped even when selectable, so the result lies strictly
            // after it.
            if (!foundCurrent && node.equals(currentEntry)) {
                foundCurrent = true;
                continue;
            }
            if (!foundCurrent) {
                continue;
            }
            if (isSelectableNode(node)) {
                path = new TreePath(treeModel.getPathToRoot(node));
                break;
            }
        }

        return path;
    }

    /**
     * Remembers the latest selectable node and stops on reaching currentEntry, giving the nearest
     * selectable node before it: in preorder root, A (selectable), B (not), C (current) the result
     * is A's path. With a null or unmatched currentEntry the loop runs to the end and returns the
     * last selectable node of the tree.
     */
    public final TreePath getPathBefore(Object currentEntry) {
        boolean foundCurrent = false;
        TreePath path;
        wmt.common.framework.AlarmTreeNode node;
        path = null;
        if (currentEntry == null) {
            foundCurrent = true;
        }
        for (Enumeration preorderEnumeration = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration(); preorderEnumeration.hasMoreElements(); ) {
            node = (wmt.common.framework.AlarmTreeNode) preorderEnumeration.nextElement();
            if (node == null) {
                continue;
            }
            if (!foundCurrent && node.equals(currentEntry)) {
                // Stopping here keeps the current node and everything after it out of the result.
                break;
            }
            if (isSelectableNode(node)) {
                path = new TreePath(treeModel.getPathToRoot(node));
            }
        }
        return path;
    }

}
