/*
 * Presents any Describable object graph as a read-only Swing tree. Each Describable's getChildren
 * array supplies its children, and every other object is a leaf with no children. Listener
 * registration and path edits are ignored, so the tree never announces changes.
 */
package unnamed;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

final class ChildrenTreeModel implements TreeModel {
    private Object root;

    ChildrenTreeModel(Object root) {
        this.root = root;
    }

    public final void addTreeModelListener(TreeModelListener l) {
    }

    public final Object getChild(Object obj, int n) {
        if (obj instanceof Describable) {
            // No bounds check is made: an index outside the children array throws
            // ArrayIndexOutOfBoundsException.
            return childrenOf(obj)[n];
        }
        return null;
    }
    /**
     * Substitutes an empty array for a null getChildren result, so counts, lookups and isLeaf
     * treat it as zero children. The caller must already know obj is Describable.
     */
    private static Object[] childrenOf(Object obj) {
        Object[] children = ((Describable) obj).getChildren();
        if (children == null) {
            children = new Object[0];
        }
        return children;
    }
    public final int getChildCount(Object obj) {
        if (obj instanceof Describable) {
            return childrenOf(obj).length;
        }
        return 0;
    }
    /**
     * Matches by identity. A child not found, or a non-Describable parent, yields -1.
     */
    public final int getIndexOfChild(Object parent, Object child) {
        if (parent instanceof Describable) {
            Object[] children = childrenOf(parent);
            for (int i = 0; i < children.length; i++) {
                if (children[i] == child) {
                    return i;
                }
            }
        }
        return -1;
    }
    public final Object getRoot() {
        return root;
    }
    public final boolean isLeaf(Object obj) {
        if (!(obj instanceof Describable) || childrenOf(obj).length == 0) {
            return true;
        }
        return false;
    }
    public final void removeTreeModelListener(TreeModelListener l) {
    }
    public final void valueForPathChanged(TreePath path, Object obj) {
    }
}
