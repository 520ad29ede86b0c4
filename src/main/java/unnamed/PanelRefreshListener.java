package unnamed;

/**
 * A protection pair changed (its members or its head check): the diagram is painted again.
 */
final class PanelRefreshListener implements Callback
{
    private final ProtectionPanelBuilder owner;

    PanelRefreshListener(ProtectionPanelBuilder owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.diagramPanel.repaint();
    }
}
