package unnamed;

import java.util.List;

/**
 *  {@link Callback} implementation that passes the current value of the
 * owning {@link ObserverGroup}'s source to each of its listeners.
 */
final class PropagatingTask implements Callback
{
    private ObserverGroup owner;

    /**
     * Constructor initializes the {@link #owner}.
     */
    PropagatingTask(ObserverGroup owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        for( Switchable m : (List<Switchable>) owner.listeners )
        {
            // The source is read again for each listener, so a change made during the loop reaches
            // only the later listeners.
            m.setActive( owner.source.getValue() );
        }
    }
}
