package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Refreshes all model settings once the model has completed loading.
 */
final class ModelCompletionListener implements UpdateListener
{
    /** The model to update on completion. */

    private DeviceModel model;
    /**
     * Stores the model to update.
     *
     * @param model the model to update
     */
    ModelCompletionListener(final DeviceModel model)
    {
        this.model = model;
    }

    /**
     * Requests refresh of all model elements for the model component.
     *
     * @param event Required by interface, but ignored.
     */
    public final void modelChanged(final AttributedEvent event)
    {
        // The event is ignored, so every completion refreshes the whole model again.
        model.refreshAll();
    }
}
