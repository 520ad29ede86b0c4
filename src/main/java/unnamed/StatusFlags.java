/*
 * Holds lock, visibility and enablement flags plus a chart style, all fixed at construction. The
 * timeout is 0 when locked and 60 otherwise.
 */
package unnamed;

public class StatusFlags
{
    private boolean visible;
    private boolean enabled;
    private boolean locked;
    private ChartStyle descriptor;

    /**
     * The parameter order (locked, visible, enabled) differs from the order the fields are
     * declared in, so callers must follow the parameters.
     */
    public StatusFlags(boolean locked, boolean visible, boolean enabled, ChartStyle descriptor)
    {
        this.descriptor = descriptor;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
    }

    public final boolean isUnlocked()
    {
         if (!this.locked)
            return true;
         return false;
    }

    public final boolean isLocked()
    {
       return this.locked;
    }

    public final boolean isVisible()
    {
        return this.visible;
    }

    public final ChartStyle getDescriptor()
    {
        return this.descriptor;
    }

    public final int getTimeout()
    {
         if (isLocked())
            return  0;
         return  60;
     }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Leaves every flag false and the descriptor null. It is only reachable inside this class.
     */
    private StatusFlags()
    {
    }
}
