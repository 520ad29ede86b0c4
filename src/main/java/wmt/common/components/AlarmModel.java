package wmt.common.components;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** The alarm tree of a terminal, with help for its alarms and stepping through its alarm paths. */
public interface AlarmModel {
    boolean isModelValid();

    TreeModel getTreeModel();

    /** Refreshes every alarm in the tree. */
    void refreshTree();

    boolean helpSetExists();

    boolean topicExists(Object node);

    void showHelpFor(Object node);

    TreePath[] getAllPaths();

    TreePath getPathAfter(Object node);

    TreePath getPathBefore(Object node);
}
