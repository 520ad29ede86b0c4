package unnamed;

/**
 * Passes a change of a CompositeList's source or size on to the list's listeners.
 */
final class ChangeCallback implements Callback
{
    private final CompositeList owner;

    ChangeCallback(CompositeList owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.events.fireChange();
    }
}
