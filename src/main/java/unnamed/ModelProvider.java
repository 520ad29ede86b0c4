package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Gives the model of a kind for a key; required tells whether the model must be there.
 */
public interface ModelProvider {
    ValidatableModel getModel(ComponentKind kind, ColorKey key, boolean required);
}
