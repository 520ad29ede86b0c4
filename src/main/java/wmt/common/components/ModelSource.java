/*
 * Item source that always reports ready and returns its owner's model field, which is read again
 * on every call.
 */
package wmt.common.components;

import unnamed.ContainerAccessor;

final class ModelSource implements ItemSource
{
    public final ContainerAccessor getModel()
    {
        return owner.model;
    }

    public final boolean isReady()
    {
        return true;
    }


    private ModelOwner owner;


    ModelSource(ModelOwner owner)
    {
        this.owner = owner;
    }


}
