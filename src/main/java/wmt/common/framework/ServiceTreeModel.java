/*
 * Serves a two-level Swing tree: a fixed root string whose children are the entries of _nodes in
 * insertion order, and every other node is a leaf. Listeners are only stored here; nothing in this
 * class fires events to them.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Tree of the services still being prepared, for the service debug frame: a root with one leaf per
 * pending service.
 */
final class ServiceTreeModel implements javax.swing.tree.TreeModel {
    final Object root = "Pending services";
    final Set _nodes = new LinkedHashSet();
    final ArrayList listeners = new ArrayList();

    public Object getRoot() {
        return root;
    }

    public Object getChild(Object parent, int index) {
        // Copies the set to an array on each call, so an index outside the set throws
        // ArrayIndexOutOfBoundsException.
        return parent == root ? _nodes.toArray()[index] : null;
    }

    public int getChildCount(Object parent) {
        return parent == root ? _nodes.size() : 0;
    }

    public boolean isLeaf(Object node) {
        return node != root;
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public int getIndexOfChild(Object parent, Object child) {
        return parent == root ? new ArrayList(_nodes).indexOf(child) : -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }
}
