package wmt.common.components;

import unnamed.SelectableItem;

/**
 * A list of items that is told which item a selection change picked (SelectionForwarder).
 */
interface ItemListPanel
{
    void onItemSelected(SelectableItem item);
}
