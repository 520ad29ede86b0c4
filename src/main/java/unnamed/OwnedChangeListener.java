package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Told of the changes of the models the terminal's components own; DependentServiceModel passes
 * them on to its own listeners.
 */
final class OwnedChangeListener implements UpdateListener
{
    private final DependentServiceModel model;

    OwnedChangeListener(DependentServiceModel model)
    {
        this.model = model;
    }

    public void modelChanged(AttributedEvent event)
    {
        model.notifyModelChangeListeners();
    }
}
