package unnamed;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ValidatableModel;

/**
 * The unit a node's traffic is counted in: its signal source's mode (NONE while it has none).
 */
final class FlagFilter extends ModelConverter
{
    public Object convert(ValidatableModel model)
    {
        return model instanceof SignalSource && model.isModelValid() ? ((SignalSource) model).getDefaultMarker() : SdhMode.NONE;
    }
}
