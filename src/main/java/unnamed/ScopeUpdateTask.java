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
        ScopeTablePanel.rebuild(panel, (List) panel.leftView.getValue());
    }
}
