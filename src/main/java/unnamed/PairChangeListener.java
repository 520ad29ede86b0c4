package unnamed;

/**
 * Tells the pair's listeners of each change of its second target.
 */
final class PairChangeListener implements Callback
{
    private final PublishedPair owner;

    PairChangeListener(PublishedPair owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.fireChange();
    }
}
