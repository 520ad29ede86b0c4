package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * ControlPanelSet's control view: whether the node's control model is there and loaded (as
 * BooleanGate's gates read their models).
 */
final class ControlViewListener extends ModelConverter
{
    private final ControlPanelSet owner;

    ControlViewListener(ControlPanelSet owner)
    {
        this.owner = owner;
    }

    public Object convert(ValidatableModel model)
    {
        return Boolean.valueOf(model != null && model.isModelValid());
    }
}
