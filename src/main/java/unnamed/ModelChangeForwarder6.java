package unnamed;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

/**
 * Refreshes the target on every model change, whatever the event carries.
 */
final class ModelChangeForwarder6 implements ModelChangeListener2
{
    private ComponentBase target;

    ModelChangeForwarder6(ComponentBase componentBase)
    {
        this.target = componentBase;
    }
    
    public final void modelChanged(ModelEvent event)
    {
        target.refresh();
    }
}
