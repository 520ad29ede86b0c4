/*
 * Keeps a Swing tree of TreeEntry objects, indexed by location and by id. addEntry makes the first
 * entry the root and appends each later one under the node stored for its location's parent, so
 * parents must be added before their children. getEntries and refreshNodes walk the id index,
 * while copyFrom rebuilds another model by replaying this tree depth first through addEntry.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import unnamed.TreeEntry;

/**
 * Tree model of entries, each placed under the node of its location's parent.
 */
public class EntryTreeModel extends DefaultTreeModel {
	/**
	 * Keyed by each entry's location; addEntry looks parents up here and treats an empty map as an
	 * empty tree, even while the placeholder root is still set.
	 */
	protected final HashMap nodesByLocation = new HashMap();
	private final HashMap nodesById = new HashMap();

	private int maxId = 0;

	public EntryTreeModel() {
		super(new DefaultMutableTreeNode(), false);
		setAsksAllowsChildren(false); // Leaf status follows the child count.
	}

	public final TreeEntry[] getEntries()
	{
		ArrayList entries = new ArrayList();
		for (Iterator iterator = this.nodesById.values().iterator(); iterator.hasNext(); ) {
			AlarmTreeNode node = (AlarmTreeNode)iterator.next();
			entries.add(node.getAlarm());
		}
		TreeEntry[] result = new TreeEntry[entries.size()];
		entries.toArray(result);
		return result;
	}

	public final void addEntry(TreeEntry entry) {
		if (entry == null) {
			throw new NullPointerException();
		}
		MutableTreeNode node = createNode(entry);
		boolean added = false;
		if (this.nodesByLocation.size() == 0) {
			setRoot(node);
			added = true;
		}
		else {
			NodeWrapper parentLocation = entry.getLocation().getParent();
			MutableTreeNode parentNode;
			if ((parentNode = (MutableTreeNode)this.nodesByLocation.get(parentLocation)) != null) {
				insertNodeInto(node, parentNode, parentNode.getChildCount());
				added = true;
			}
		}
		// An entry whose parent location has no node is dropped: it is neither inserted nor
		// indexed.
		if (added) {
			this.nodesByLocation.put(entry.getLocation(), node);
			// Entries sharing an id replace each other here, so getEntries returns only the last
			// one added although both stay in the tree.
			this.nodesById.put(new Integer(entry.getId()), node);
			if (entry.getId() > this.maxId)
				this.maxId = entry.getId();
		}
	}

	/**
	 * Overrides must return AlarmTreeNode, since getEntries and refreshNodes cast every indexed
	 * node to it.
	 */
	protected MutableTreeNode createNode(TreeEntry entry) {
		return new AlarmTreeNode(entry);
	}

	/**
	 * Copies from this model into target, not the reverse; target's root, indexes and maxId are
	 * cleared first. A root that is not an AlarmTreeNode, such as the placeholder, is skipped.
	 */
	public final void copyFrom(EntryTreeModel target) {
		target.setRoot(null);
		target.nodesById.clear();
		target.nodesByLocation.clear();
		target.maxId = 0;

		copyNodes((MutableTreeNode)getRoot(), target);
	}

	public final void refreshNodes()
	{

		for (Iterator iterator = this.nodesById.values().iterator(); iterator.hasNext(); ) {
			AlarmTreeNode node = (AlarmTreeNode)iterator.next();
			node.getAlarm().refresh();
			nodeChanged(node);
		}
	}

	private void copyNodes(TreeNode node, EntryTreeModel target)
	{
		if ((node instanceof AlarmTreeNode)) {
			target.addEntry(((AlarmTreeNode)node).getAlarm());
		}
		if (node.getChildCount() >= 0)
			for (Enumeration enumeration = node.children(); enumeration.hasMoreElements(); copyNodes((TreeNode)enumeration.nextElement(), target));
	}
}
