package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tells the owner to select the item when it is pressed.
 */

final class ItemPressHandler
	extends MouseAdapter
{
	private SelectableItem item;
	private ComponentSelectionPanel owner;
	ItemPressHandler(ComponentSelectionPanel owner,
										SelectableItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Reacts on press rather than click, so the item is selected before the button is released.
	 */
	public final void mousePressed(MouseEvent event)
	{
		owner.select((SelectionEntry) item);
	}
}
