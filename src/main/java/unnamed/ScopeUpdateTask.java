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
        // The component tree is rebuilt once it and the units' status have been read; the binder runs this again when it changes.
        if (panel.leftView.hasOutput() && panel.scopeModel.hasOutput()) ScopeTablePanel.rebuild(panel, (List) panel.leftView.getValue());
    }
}
