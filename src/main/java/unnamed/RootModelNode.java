package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Makes the circuit list's items, one a row, each told of its changes through the given listener.
 */
public final class RootModelNode implements ConfigurableFactory
{
    private final ChangeListener2 listener;

    public RootModelNode(ChangeListener2 listener)
    {
        this.listener = listener;
    }

    public final Configurable create(VersionNumber version)
    {
        return new CircuitItem(listener, version);
    }
}
