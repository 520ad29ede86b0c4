package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * A model of two settings that are used together (a link's ATPC pair), each as a live value.
 */
public interface ModelPair extends ValidatableModel
{
    Accessor getFirst();

    Accessor getSecond();
}
