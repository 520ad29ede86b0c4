/*
 * Change notifier over two output targets that listens to them only while it has its own
 * listeners; bind must run first to set the first target and create both internal callbacks. The
 * first listener added hooks the updater to the first target and runs it once. setSecond, which
 * asserts attached is set, hooks the change listener to the second target. Removing the last
 * listener unhooks both, clears attached and drops the second target.
 */
package unnamed;

public final class PublishedPair implements ChangeNotifier
{
    final ListenerList listeners = new ListenerList();

    OutputTarget     first;
    OutputTarget     second;
    boolean          attached;

    Callback callback;
    private Callback updater;
    Callback listener;

    public final void bind( OutputTarget target, Callback callback )
    {
        this.first = target;
        this.callback = callback;
        
        updater = new PairUpdater(this);
        listener = new PairChangeListener(this);
    }

    public final void setSecond( OutputTarget target )
    {
        this.second = target;
        
        assert attached;
        second.addListener(listener);
    }

    public final void addListener( Callback l )
    {
        boolean wasActive = isActive();
        listeners.add(0, l);

        if ( !wasActive && isActive() )
        {
            first.addListener(updater);
            updater.run();
        }
    }

    public final void removeListener( Callback l )
    {
        boolean wasActive = isActive();
        listeners.remove(l);

        if ( wasActive && !isActive() )
        {
            if (first != null) first.removeListener(updater);
            if (second != null) second.removeListener(listener);

            attached = false;
            second = null;
        }
    }

    public final boolean isActive()
    {
        return listeners.size() > 0;
    }

    public final boolean isReady()
    {
        // Ready needs both targets set and holding values.
        return second != null && second.hasValue() && first != null && first.hasValue();
    }

    public final Selection getErrors()
    {
        return ErrorUtils.combine( new OutputTarget[] { second, first } );
    }

    void fireChange()
    {
        listeners.dispatch( new ListenerInvoker() );
    }
}
