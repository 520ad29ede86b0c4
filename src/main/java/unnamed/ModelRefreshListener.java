package unnamed;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

final class ModelRefreshListener implements ModelChangeListener2
{
	private EditorPanel host;

    ModelRefreshListener(final EditorPanel tmp)
    {
        this.host = tmp;
    }

    /**
     * Refreshes the whole panel on any model change; the event itself is ignored.
     */
    public final void modelChanged(ModelEvent e)
    {
        this.host.refresh();
    }
}
