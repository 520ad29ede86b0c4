/*
 * Holds an immutable key of component context, direction and channel, compared by value so it can
 * index hash-based maps and sets; getContextId is another name for getContext.
 */
package unnamed;

import wmt.common.framework.Channel;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/** What a view is registered under in a DependencyRegistry: a component, a direction, a channel. */
public final class DependencyKey implements ContextItem
{
    private final ComponentContext context;
    private final PortDirection direction;
    private final Channel channel;

    public DependencyKey(ComponentContext context, PortDirection direction, Channel channel)
    {
        this.context = context;
        this.direction = direction;
        this.channel = channel;
    }

    public ComponentContext getContext()
    {
        return context;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof DependencyKey))
            return false;
        DependencyKey k = (DependencyKey)o;
        // This calls equals on this key's own fields, so all three must be non-null when keys are
        // compared.
        return context.equals(k.context) && direction.equals(k.direction) && channel.equals(k.channel);
    }

    public int hashCode()
    {
        // Channel is left out of the hash, so keys that differ only by channel hash alike yet stay
        // unequal, which keeps equals and hashCode consistent.
        return context.hashCode() * 31 + direction.hashCode();
    }

    public String toString()
    {
        return context + " " + direction + " " + channel;
    }

    /** Another name a caller uses for getContext. */
    public ComponentContext getContextId()
    {
        return getContext();
    }
}
