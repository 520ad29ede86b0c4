package wmt.common.framework;

import unnamed.Checks;

public final class ListenerFactory 
    implements ViewFactory 
{
    /**
     * Rejects a null source. The adapter keeps the source but not this factory.
     */
    public final EventHandler createListener(Marker source) 
    {
        Checks.notNull(source);
        return new ListenerAdapter2(this, source);
    }
}
