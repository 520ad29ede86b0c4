/*
 * Shifts the owner's valid cursor by a fixed offset and notifies the owner's selections only when
 * the position changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** This class moves the cursor by a fixed offset when the action fires. */
final class CursorMoveListener implements ActionListener
{
	private int dx;
	private int dy;
	private LabelledGraph owner;

	CursorMoveListener(final LabelledGraph parent, final int addX, final int addY)
	{
		owner = parent;
		dx = addX;
		dy = addY;
	}

	public final void actionPerformed(final ActionEvent e)
	{
		if(owner.cursor.isValid())
		{
			// For example, a cursor at (3, 4) with dx 1 and dy 0 moves to (4, 4).
			final Interval simulatedNew = new Interval(owner.cursor.getX()+dx, owner.cursor.getY()+dy);
			if(!simulatedNew.equals(owner.cursor))
			{
				owner.cursor = simulatedNew;
				owner.callAllSelections();
			}
		}
	}
}
