/*
 * Shows or hides an item's component each time the callback runs, according to whether the panel
 * considers the entry visible.
 */
package unnamed;

final class VisibilityTask
	implements Callback
{
	private SelectableItem item;
	private ComponentSelectionPanel owner;
	VisibilityTask(ComponentSelectionPanel owner,
									SelectableItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void run()
	{
		boolean isVisible = ComponentSelectionPanel.isEntryVisible((SelectionEntry) item);

		item.getComponent()
			.setVisible(isVisible);
	}
}
