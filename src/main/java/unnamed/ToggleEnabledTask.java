package unnamed;

/**
 * Enables or disables the item's component and lets the owner refresh its selection.
 */

final class ToggleEnabledTask
	implements Callback
{
	private SelectableItem item;
	private ComponentSelectionPanel owner;
	ToggleEnabledTask(ComponentSelectionPanel owner,
											 SelectableItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void run()
	{
		boolean isEnabled = ComponentSelectionPanel.isEntryValid((SelectionEntry) item);

		item.getComponent()
			.setEnabled(isEnabled);

		// Runs after the enabled change, so the owner picks its selection with the new state
		// already applied.
		owner
		.selectFirstValid();
	}
}
