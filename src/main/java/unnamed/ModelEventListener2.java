/*
 * Bridges component change events to a BatchedUpdater: every componentChanged call flushes the
 * updater, whatever the event carries.
 */
package unnamed;

import wmt.common.framework.ComponentChangeEvent;
import wmt.common.framework.ComponentChangeListener;

final class ModelEventListener2 implements ComponentChangeListener
{

    private BatchedUpdater model;

    ModelEventListener2(BatchedUpdater model)
    {
        this.model = model;
    }

    public final void componentChanged(ComponentChangeEvent event)
    {
        model.flush();
    }
}
