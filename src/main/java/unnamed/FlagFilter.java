package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Whether the general status of a node is loaded.
 */
final class FlagFilter extends ModelConverter
{
    public Object convert(ValidatableModel model)
    {
        return Boolean.valueOf(model != null && model.isModelValid());
    }
}
