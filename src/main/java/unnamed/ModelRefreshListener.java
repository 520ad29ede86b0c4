/*
 * Answers every model change by calling refresh on its EditorPanel, without reading the event.
 */
package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class ModelRefreshListener implements UpdateListener
{
	private EditorPanel host;

    ModelRefreshListener(final EditorPanel tmp)
    {
        this.host = tmp;
    }

    public final void modelChanged(AttributedEvent e)
    {
        this.host.refresh();
    }
}
