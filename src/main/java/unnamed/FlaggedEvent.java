/*
 * An event carrying one boolean flag, with equality and hash based on the source and the flag.
 * merge keeps this event's source and ORs the two flags, so a true flag on either side wins.
 */
package unnamed;

import java.util.EventObject;

public class FlaggedEvent extends EventObject
{
    private final boolean flag;

    public FlaggedEvent(Object obj, boolean flag)
    {
        super(obj);
        this.flag = flag;
    }

    public final boolean getFlag()
    {
        return flag;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final FlaggedEvent that;
        if (flag != (that = (FlaggedEvent) obj).flag)
            return false;
        if (getSource() != null ?
            !getSource().equals(that.getSource()) : that
                .getSource() != null)
            return false;

        return true;
    }

    public int hashCode()
    {
        int res;
        res = getSource() != null ? getSource().hashCode() : 0;
        // Example: source hash 10 and flag true give 10 times 29 plus 1, which is 291.
        res = res * 29 + (flag ? 1 : 0);
        return res;
    }

    public final FlaggedEvent merge(FlaggedEvent event)
    {
        return new FlaggedEvent(getSource(), flag | event.flag);
    }
}
