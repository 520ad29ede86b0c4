package unnamed;

/** What one port channel's history chart is read for: the channel, under a scope. */
public final class ChartSource implements ChannelProvider, ParamSource
{
    private final Scope scope;
    private final PortChannel channel;

    public ChartSource(Scope scope, PortChannel channel)
    {
        this.scope = scope;
        this.channel = channel;
    }

    public PortChannel getChannel()
    {
        return channel;
    }

    public Owner getOwner()
    {
        return scope.getProvider();
    }

    public HierarchyNode getNode()
    {
        return scope.getScope();
    }
}
