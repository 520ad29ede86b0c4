package unnamed;

/**
 * The head, the combined flag, a port's name or a port's enabled state changed: the diagram is
 * built again.
 */
final class PortChangeListener implements Callback
{
    private final ProtectionPanelBuilder owner;

    PortChangeListener(ProtectionPanelBuilder owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.refresh();
    }
}
