package unnamed;

/**
 * Shows the circuit mode panel's sub-panel for the chosen mode: the tributary panel in simple
 * mode, the circuit panel in advanced mode; neither until the mode is known.
 */
final class NotifyTask implements Runnable
{
    private final DeferredNotifier owner;

    NotifyTask(DeferredNotifier owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        CircuitModePanel panel = owner.target;
        panel.hideSubPanels();
        if (panel.primaryRow.hasValue())
        {
            boolean simple = Boolean.TRUE.equals(panel.primaryRow.getValue());
            (simple ? panel.tributaryPanel.getComponent() : panel.circuitPanel.getComponent()).setVisible(true);
        }
    }
}
