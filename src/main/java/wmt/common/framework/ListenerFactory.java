/*
 * Creates a new ListenerAdapter2 per source, after passing source to Preconditions.checkNoNulls.
 */
package wmt.common.framework;

import unnamed.Preconditions;

public final class ListenerFactory 
    implements ViewFactory 
{
    public final EventHandler createListener(Marker source) 
    {
        Preconditions.checkNoNulls(source);
        return new ListenerAdapter2(this, source);
    }
}
