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
	protected final HashMap nodesByLocation = new HashMap();
	private final HashMap nodesById = new HashMap();

	private int maxId = 0;

	public EntryTreeModel() {
		super(new DefaultMutableTreeNode(), false);
		// The placeholder root is replaced by the first added entry.
		setAsksAllowsChildren(false); // Leaf status follows the child count.
	}

	public final TreeEntry[] getEntries()
	{
		ArrayList localArrayList = new ArrayList();
		for (Iterator localIterator = this.nodesById.values().iterator(); localIterator.hasNext(); ) {
			AlarmTreeNode localAlarmTreeNode = (AlarmTreeNode)localIterator.next();
			localArrayList.add(localAlarmTreeNode.getAlarm());
		}
		TreeEntry[] arrayOfEntry = new TreeEntry[localArrayList.size()];
		localArrayList.toArray(arrayOfEntry);
		return arrayOfEntry;
	}

	/**
	 * The first entry becomes the root whatever its location. Later entries become the last child
	 * of the node at their location's parent. If that parent is absent, the entry is dropped and
	 * not indexed. A duplicate location or id overwrites the index entry.
	 */
	public final void addEntry(TreeEntry paramTreeEntry) {
		if (paramTreeEntry == null) {
			throw new NullPointerException();
		}
		MutableTreeNode localMutableTreeNode = createNode(paramTreeEntry);
		boolean bool = false;
		// Emptiness is judged by the index, not the placeholder root.
		if (this.nodesByLocation.size() == 0) {
			setRoot(localMutableTreeNode);
			bool = true;
		}
		else {
			NodeWrapper localNodeWrapper = paramTreeEntry.getLocation().getParent();
			MutableTreeNode localMutableTreeNode1;
			if ((localMutableTreeNode1 = (MutableTreeNode)this.nodesByLocation.get(localNodeWrapper)) != null) {
				insertNodeInto(localMutableTreeNode, localMutableTreeNode1, localMutableTreeNode1.getChildCount());
				bool = true;
			}
		}
		if (bool) {
			this.nodesByLocation.put(paramTreeEntry.getLocation(), localMutableTreeNode);
			this.nodesById.put(new Integer(paramTreeEntry.getId()), localMutableTreeNode);
			if (paramTreeEntry.getId() > this.maxId)
				this.maxId = paramTreeEntry.getId();
		}
	}

	protected MutableTreeNode createNode(TreeEntry paramTreeEntry) {
		return new AlarmTreeNode(paramTreeEntry);
	}

	/**
	 * Copies this model into the argument, clearing the argument's tree, indexes and maxId first.
	 */
	public final void copyFrom(EntryTreeModel paramEntryTreeModel) {
		paramEntryTreeModel.setRoot(null);
		paramEntryTreeModel.nodesById.clear();
		paramEntryTreeModel.nodesByLocation.clear();
		paramEntryTreeModel.maxId = 0;

		copyNodes((MutableTreeNode)getRoot(), paramEntryTreeModel);
	}

	public final void refreshNodes()
	{

		// Each entry refreshes before nodeChanged, so views repaint with the new data.
		for (Iterator localIterator = this.nodesById.values().iterator(); localIterator.hasNext(); ) {
			AlarmTreeNode localAlarmTreeNode = (AlarmTreeNode)localIterator.next();
			localAlarmTreeNode.getAlarm().refresh();
			nodeChanged(localAlarmTreeNode);
		}
	}

	/**
	 * Pre-order: a node is added before its children, so each child's parent is already indexed.
	 * Nodes that are not AlarmTreeNodes are skipped, but their children are still walked.
	 */
	private void copyNodes(TreeNode paramTreeNode, EntryTreeModel paramEntryTreeModel)
	{
		if ((paramTreeNode instanceof AlarmTreeNode)) {
			paramEntryTreeModel.addEntry(((AlarmTreeNode)paramTreeNode).getAlarm());
		}
		if (paramTreeNode.getChildCount() >= 0)
			for (Enumeration enumeration = paramTreeNode.children(); enumeration.hasMoreElements(); copyNodes((TreeNode)enumeration.nextElement(), paramEntryTreeModel));
	}
}
