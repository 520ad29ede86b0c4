/*
 * Turns every model-change notification into a refresh of the held target, whatever the event
 * carries.
 */
package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class ModelChangeRefresher implements UpdateListener
{
    private Refreshable target;

    ModelChangeRefresher(Refreshable componentBase)
    {
        this.target = componentBase;
    }
    
    public final void modelChanged(AttributedEvent event)
    {
        target.refresh();
    }
}
