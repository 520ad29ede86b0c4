package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Reads one value out of a model.
 */
abstract class ValueExtractor
{
    public abstract Object extract(ValidatableModel resource);
}
