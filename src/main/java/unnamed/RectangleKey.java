/*
 * Hash key made of an index and a rectangle. equals requires both parts to match, and hashCode
 * mixes both parts. fromEncoding builds keys with empty bounds, so two such keys are equal exactly
 * when their codes match.
 */
package unnamed;

import java.awt.Rectangle;

public final class RectangleKey
{
    public final Rectangle bounds;
    public final int index;    

    public RectangleKey(
        int index,
        Rectangle bounds)
    {
        this.bounds = bounds;
        this.index = index;
    }

    /** The key of a coded value: its code, with empty bounds. */
    public static RectangleKey fromEncoding(int encoding)
    {
        return new RectangleKey(encoding, new Rectangle());
    }

    public final boolean equals(Object data)
    {
        if (data instanceof RectangleKey) {
            RectangleKey v = (RectangleKey)data;

            if (this.bounds.equals(v.bounds) && this.index == v.index) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    public final int hashCode()
    {
        // For example, index 2 with bounds hash h gives 62 + h. Null bounds count as 0.
        return 31 * this.index + (this.bounds == null ? 0 : this.bounds.hashCode());
    }
}
