package unnamed;

import javax.swing.event.ListDataEvent;

/**
 * Told by its ListContentsListener when the contents of a list it watches change (not when
 * intervals are added or removed).
 */
interface ContentsOwner
{
	void onContentsChanged(ListDataEvent event);
}
