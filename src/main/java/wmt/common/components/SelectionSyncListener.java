/*
 * On every list selection change, copies the selection into the model given at construction
 * through the owning TableSelectionPanel, ignoring the event's details.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionSyncListener implements ListSelectionListener
{
	SelectionSyncListener(TableSelectionPanel owner, ModelDelegate model)
	{
		this.owner = owner;
		this.model = model;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		owner.copySelectionToModel(model);
	}

	private TableSelectionPanel owner;
	private ModelDelegate model;
}
