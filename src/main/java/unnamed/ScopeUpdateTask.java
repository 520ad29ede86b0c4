package unnamed;

import java.util.List;

/**
 * Rebuilds a ScopeTablePanel's nodes from its component tree when the tree or its status changes.
 */
final class ScopeUpdateTask implements Callback
{
    private final ScopeTablePanel panel;

    ScopeUpdateTask(ScopeTablePanel panel)
    {
        this.panel = panel;
    }

    public final void run()
    {
        // The component tree is rebuilt once it, the units' status and the node filter have been read
        // (the binder runs this while it is still binding them, and again when they change: the units'
        // status at each of its reads). A rebuild takes away the slot box a drag began on, and the
        // drop with it, so during a press it waits for the release.
        if (panel.leftView.hasOutput() && panel.scopeModel.hasOutput() && panel.filter.hasOutput()
                && !panel.renderHost.getTracker().deferUntilRelease(this)) ScopeTablePanel.rebuild(panel, (List) panel.leftView.getValue());
    }
}
