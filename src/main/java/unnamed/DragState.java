/*
 * Holds the state of a drag: a start point, the last point seen, an active flag and a counter.
 * While enabled, an update with a null point or a point that differs from the last one resets the
 * counter to zero. Disabling forgets the last point.
 */
package unnamed;

import java.awt.Point;

public final class DragState
{
    private boolean enabled = false;
    private Point lastPoint = null;
    private Point startPoint = null;
    private boolean active = false;
    private int count = 0;

    public final void updatePoint(Point point)
    {
        if (enabled)
        {
            // Example: updates at (2,3) and (2,3) with increments between keep the count growing;
            // (5,5) next resets it to 0.
            if (point == null || lastPoint == null || !point.equals(lastPoint))
                count = 0;
            lastPoint = point;
        }
    }

    public final Point getPoint()
    {
        return lastPoint;
    }

    public final void setStartPoint(Point point)
    {
        startPoint = point;
    }

    public final Point getStartPoint()
    {
        return startPoint;
    }

    final void setActive(boolean active)
    {
        this.active = active;
    }

    final boolean isActive()
    {
        return active;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        if (!enabled)
            lastPoint = null;
    }

    public final void increment()
    {
        count++;
    }

    public final void decrement()
    {
        // The count never goes below zero.
        if (count > 0)
            count--;
    }

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int count)
    {
        this.count = count;
    }
}
