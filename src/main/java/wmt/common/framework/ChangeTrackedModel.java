package wmt.common.framework;

/**
 * A model whose changes a component's model registry passes to the component's change listener
 * (ModelRegistry.setModelChangeListener) and lists among its tracked models (getModels(1)).
 */
public interface ChangeTrackedModel extends ValidatableModel
{
}
