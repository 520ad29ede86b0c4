package unnamed;

/**
 * Runs on each change of a pair's first target: the pair counts as attached and its callback
 * runs.
 */
final class PairUpdater implements Callback
{
    private final PublishedPair owner;

    PairUpdater(PublishedPair owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.attached = true;
        owner.callback.run();
    }
}
