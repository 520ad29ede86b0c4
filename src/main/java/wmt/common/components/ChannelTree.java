package wmt.common.components;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.ServiceInterface;

/**
 * The CHANNEL model of a component: the tree of its alarm entries, each with a check box, as the
 * alarm action screen shows it. Its check listeners hear of each item the user checks or unchecks.
 */
public interface ChannelTree extends ServiceInterface {

    TreeModel getTreeModel();

    /** Checks the items of these entries and unchecks the others. */
    void setSelection(ComponentEntry[] entries);

    /** The paths of the checked items. */
    TreePath[] getSelectionPaths();

    void addCheckListener(EventObserver listener);

    void removeCheckListener(EventObserver listener);
}
