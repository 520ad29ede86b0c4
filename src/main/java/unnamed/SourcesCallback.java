package unnamed;

/**
 * Tells a control's listeners that its setting or its state changed.
 */
final class SourcesCallback implements Callback
{
    private final ChildNode node;

    SourcesCallback(ChildNode node)
    {
        this.node = node;
    }

    public void run()
    {
        node.listeners.fireChange();
    }
}
