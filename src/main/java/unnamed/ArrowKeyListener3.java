/*
 * Moves or resizes the start cursor of a TimeRangePanel when the left or right arrow key is
 * pressed. keyPressed reads the cursor interval and shifts it through moveCursor. It then clamps
 * the result to the panel model's lower and upper limits and writes it back.
 */
package unnamed;

import java.awt.Event;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class ArrowKeyListener3 extends KeyAdapter {

    /**
     * The panel whose start cursor is read and replaced on each key press.
     */
    private TimeRangePanel model;

    /**
     * Constructs a new ArrowKeyListener3
     *
     * @param model The panel whose cursor is moved
     */
    public ArrowKeyListener3(final TimeRangePanel model)
    {
        super();

        this.model = model;
    }


    /**
     * Handles Key events.
     *
     * @param event The KeyEvent
     */
    public final void keyPressed(final KeyEvent event)
    {
        final boolean shiftPressed;
        shiftPressed = (event.getModifiers() & Event.SHIFT_MASK) != 0;

        Interval cursor;
        cursor = model.getStartCursor().getPosition();

        Interval newcursor = cursor;
        switch(event.getKeyCode())
        {
            default:
              break;
            // Key code 37 is KeyEvent.VK_LEFT and 39 is VK_RIGHT. Without Shift both ends move, so
            // Left turns [5,8] into [4,7]. With Shift only the end moves, so Left gives [5,7].
            case 37:
                if(shiftPressed)
                    newcursor = moveCursor(cursor, 0, -1);
                else
                    newcursor = moveCursor(cursor, -1, -1);
                break;

            case 39:
                if(shiftPressed)
                    newcursor = moveCursor(cursor, 0, 1);
                else
                    newcursor = moveCursor(cursor, 1, 1);
                break;
        }
        // Runs for every key, handled or not, so even an unhandled key re-clamps the current
        // cursor and sets it again.
        newcursor = newcursor.clamp(model.getModel().getLowerLimit(), model.getModel().getUpperLimit());
        model.getStartCursor().setPosition(newcursor);
    }

    /**
     * Adds col to the start and row to the end, and returns a new Interval instead of changing the
     * given one.
     */
    private static Interval moveCursor(final Interval cursor, final int col, final int row)
    {
        return new Interval(cursor.getStart() + col, cursor.getEnd()+ row);
    }

}
