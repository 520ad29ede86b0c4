package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Turns a model into the value or object built from it.
 */
public abstract class ModelConverter {
    public abstract Object convert(ValidatableModel model);
}
