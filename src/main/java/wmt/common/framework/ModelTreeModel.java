/*
 * Read-only Swing TreeModel over a list of items under a fixed string root. A TreeGroup's children
 * are the listed items its contents include. Any other node, the root included, gets the listed
 * items that no group contains. Children are rebuilt on every getChild, getChildCount and
 * getIndexOfChild call, in list order with repeats removed, so each call scans all items.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

final class ModelTreeModel implements TreeModel {
	
    /**
     * new String makes the root distinct by identity from any equal string literal.
     */
    private Object root = new String("Root");
    private ArrayList listeners;
    /**
     * Expanding a node that is not a TreeGroup casts every element to TreeGroup, so on that path
     * the list may hold only TreeGroup objects.
     */
    private ArrayList items;

    public final Object getRoot() {
        return this.root;
    }

    private List childrenOf(Object parent) {
        ArrayList children = new ArrayList();
        List ret;
        if(parent instanceof TreeGroup) {
            TreeGroup group = (TreeGroup)parent;
            Set contents = TreeGroup.getContents(group);
            for(Iterator iterator = this.items.iterator(); iterator.hasNext();) {
                Object item = iterator.next();
                if(contents.contains(item))
                    children.add(item);
            }

        } else {
            // Collects every item that sits in some group so those items are left out of the top
            // level. For example, with groups A, B and G where G contains A, the root's children
            // are B and G.
            Set contained = new HashSet();
            for(Iterator iterator = this.items.iterator(); iterator.hasNext();) {
                TreeGroup group = (TreeGroup)iterator.next();
                contained.addAll(TreeGroup.getContents(group));
            }

            for(Iterator iterator = this.items.iterator(); iterator.hasNext();) {
                Object item = iterator.next();
                if(!contained.contains(item))
                    children.add(item);
            }

        }
        // Keeps the first occurrence of each item and drops later repeats, preserving order.
        Object seen = new HashSet();
        ret = new ArrayList();
        for(Iterator iter = children.iterator(); iter.hasNext();) {
            Object val = iter.next();
            if(!((Set) (seen)).contains(val)) {
                ret.add(val);
                ((Set) (seen)).add(val);
            }
        }

        return ret;
    }

    public final int getChildCount(Object parent) {
        return childrenOf(parent).size();
    }

    /**
     * A TreeGroup is a leaf unless isBranch reports it as a branch. Any other node, the root
     * included, is never a leaf.
     */
    public final boolean isLeaf(Object node) {
        if(node instanceof TreeGroup) {
            TreeGroup group = (TreeGroup)node;
            return !TreeGroup.isBranch(group);
        } else {
            return false;
        }
    }

    public final void addTreeModelListener(TreeModelListener listener) {
        this.listeners.add(listener);
    }

    public final void removeTreeModelListener(TreeModelListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * An index outside the child count throws from List.get.
     */
    public final Object getChild(Object parent, int index) {
        return childrenOf(parent).get(index);
    }

    /**
     * Returns -1 when child is not among parent's children.
     */
    public final int getIndexOfChild(Object parent, Object child) {
        return childrenOf(parent).indexOf(child);
    }

    /**
     * Edits are ignored, so no value can be changed through a path.
     */
    public final void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * The byte parameter is unused and only tells this constructor apart from the package-private
     * one.
     */
    private ModelTreeModel(byte unused) {
        listeners = new ArrayList();
        items = new ArrayList();
    }

    ModelTreeModel() {
        this((byte) 0);
    }
    
}
