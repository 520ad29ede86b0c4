/*
 * Switches the table's cursor to whatever the visible column under the mouse asks for, falling
 * back to the owner's default cursor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.List;

final class ColumnCursorListener
    extends MouseMotionAdapter
{

    ColumnCursorListener(ColumnTablePanel owner)
    {
	this.owner = owner;
    }

    public void mouseMoved(MouseEvent e)
    {
	// The index from columnAtPoint is used directly against the visible-column list.
	int i = owner.table.columnAtPoint(e.getPoint());
	int j = owner.table.columnAtPoint(e.getPoint());
	Cursor cursor = getCursor(i, j);
	if(cursor != null)
	    owner.table.setCursor(cursor);
	else
	    owner.table.setCursor(owner.defaultCursor);
    }

    private Cursor getCursor(int i, int j)
    {
        List list = owner.getVisibleColumns();
	// Returns null when the point lies outside every column (-1) or past the last visible column,
	// and the caller then uses the default cursor.
	if (i < 0 || j == -1 || i >= list.size())
            return null;	
	ColumnDescriptor column =
            (ColumnDescriptor)list.get(i);
	return column != null ? column.getCursor() : null;
    }

    private ColumnTablePanel owner;
}
