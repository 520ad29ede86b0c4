package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.UpdateListener;

/**
 * Passes a change of a model a component is built on to the component's own model listeners.
 */
final class ModelChangeRelay implements UpdateListener
{
    private final ServiceComponentBase owner;

    ModelChangeRelay(ServiceComponentBase owner)
    {
        this.owner = owner;
    }

    public final void modelChanged(AttributedEvent event)
    {
        owner.notifyModelChangeListeners();
    }
}
