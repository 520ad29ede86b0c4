/*
 * A tree node holding a ComponentContext, a display label and an ordered list of child nodes.
 * Nodes compare by value, recursing through their children, and offer searches over the subtree: a
 * path from a root to a matching node, every descendant's context, and a node looked up by
 * identity. getChild returns a placeholder node instead of failing when the index is too large.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;

public final class HierarchyNode {
    private final ComponentContext item;
    private final String label;
    private final List children = new ArrayList();

    public HierarchyNode(ComponentContext componentContext, HierarchyNode ... childNodes) {
        // The default label is the context's toString(), so a null context throws
        // NullPointerException here.
        this(componentContext, componentContext.toString(), childNodes);
    }

    public HierarchyNode(ComponentContext componentContext, String label, HierarchyNode ... childNodes) {
        this.item = componentContext;
        this.label = label;
        int count = childNodes.length;
        int index = 0;
        while (index < count) {
            HierarchyNode hierarchyNode = childNodes[index];
            this.children.add(hierarchyNode);
            ++index;
        }
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            HierarchyNode hierarchyNode = (HierarchyNode)object;
            // Children are compared as lists, which calls equals on each child node in turn; two
            // trees are equal only when their whole structure matches.
            if (this.children != null ? !this.children.equals(hierarchyNode.children) : hierarchyNode.children != null) {
                return false;
            }
            if (this.item != null ? !this.item.equals(hierarchyNode.item) : hierarchyNode.item != null) {
                return false;
            }
            return this.label != null ? this.label.equals(hierarchyNode.label) : hierarchyNode.label == null;
        }
        return false;
    }

    public final int hashCode() {
        int hash = this.item != null ? this.item.hashCode() : 0;
        hash = hash * 31 + (this.label != null ? this.label.hashCode() : 0);
        hash = hash * 31 + (this.children != null ? this.children.hashCode() : 0);
        return hash;
    }

    /**
     * Returns a new array each call, so changing it does not change the node's children.
     */
    public final HierarchyNode[] getChildren() {
        return (HierarchyNode[])this.children.toArray(new HierarchyNode[this.children.size()]);
    }

    public final ComponentContext getItem() {
        return this.item;
    }

    public final void addChild(HierarchyNode hierarchyNode) {
        this.children.add(hierarchyNode);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Produces "label:item" followed by "{child,child}" when children exist; each child is written
     * the same way, recursively.
     */
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        HierarchyNode hierarchyNode = this;
        stringBuffer.append(hierarchyNode.label);
        stringBuffer.append(":");
        hierarchyNode = this;
        stringBuffer.append(hierarchyNode.item);
        HierarchyNode[] childNodes = this.getChildren();
        if (childNodes.length > 0) {
            stringBuffer.append("{");
            int index = 0;
            while (index < childNodes.length) {
                if (index != 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(childNodes[index].toString());
                ++index;
            }
            stringBuffer.append("}");
        }
        return stringBuffer.toString();
    }

    /**
     * The list starts with the matching item and ends with the given root. For example, with tree
     * A{B{C}}, C.findPath(A) gives [C, B, A]. The list is empty when no node in the tree has an
     * item equal to this node's item.
     */
    public final List findPath(HierarchyNode hierarchyNode) {
        ArrayList arrayList = new ArrayList();
        this.collectPath(hierarchyNode, arrayList);
        return arrayList;
    }

    /**
     * Items are compared with equals here, while findNode uses identity.
     */
    private boolean collectPath(HierarchyNode hierarchyNode, ArrayList arrayList) {
        if (hierarchyNode.item.equals(this.item)) {
            arrayList.add(this.item);
            return true;
        }
        HierarchyNode[] childNodes = hierarchyNode.getChildren();
        int count = childNodes.length;
        int index = 0;
        while (index < count) {
            if (this.collectPath(childNodes[index], arrayList)) {
                // The parent's item is appended after the recursive call returns, which is why the
                // path runs from the match up to the root.
                arrayList.add(hierarchyNode.item);
                return true;
            }
            ++index;
        }
        return false;
    }

    /**
     * An index past the end gives a fresh node holding ComponentContext.NONE with no children, so
     * callers such as the ring handling can read an empty side without a bounds check.
     */
    public final HierarchyNode getChild(int index) {
        HierarchyNode[] childNodes = this.getChildren();
        if (childNodes.length > index) {
            return childNodes[index];
        }
        return new HierarchyNode(ComponentContext.NONE);
    }

    /**
     * Collects items depth-first, each node before its children; this node's own item is not
     * included.
     */
    public final Collection getDescendants() {
        ArrayList arrayList = new ArrayList();
        this.collectDescendants(arrayList);
        return arrayList;
    }

    private void collectDescendants(Collection collection) {
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            HierarchyNode hierarchyNode = (HierarchyNode)iterator.next();
            collection.add(hierarchyNode.item);
            hierarchyNode.collectDescendants(collection);
        }
    }

    public final HierarchyNode findNode(ComponentContext componentContext) {
        HierarchyNode hierarchyNode = this;
        // Matches by reference, so an equal but distinct context is not found.
        if (componentContext == hierarchyNode.item) {
            return this;
        }
        HierarchyNode[] childNodes = this.getChildren();
        int count = childNodes.length;
        int index = 0;
        while (index < count) {
            HierarchyNode found = childNodes[index].findNode(componentContext);
            if (found != null) {
                return found;
            }
            ++index;
        }
        return null;
    }

    // Other names the callers use for getItem.
    public final ComponentContext getContext() {
        return this.item;
    }

    public final ComponentContext getIndex() {
        return this.item;
    }

    /** LinkComponent's name for getItem. */
    public final ComponentContext getScope() {
        return getItem();
    }

    public final ComponentContext getComponentContext() {
        return this.item;
    }

    /** Another name a caller uses for getItem: what the node is (its context). */
    public final ComponentContext getType() {
        return getItem();
    }
}
