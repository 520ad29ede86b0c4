package unnamed;

/**
 * Passes a change of one of a CompositeModel's sources on to the model's listeners.
 */
final class SourceChangeRelay implements Callback
{
    private final CompositeModel owner;

    SourceChangeRelay(CompositeModel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.fireChanged();
    }
}
