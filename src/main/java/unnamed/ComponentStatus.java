package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Whether a link's pilot is there: the pilot is reported present and the module at the link's
 * root is in a normal state.
 */
final class ComponentStatus extends CompositeValue
{
    ComponentStatus(final ComponentContext root, final ComponentStatusModel model, final Accessor present)
    {
        super(args -> Boolean.valueOf(Boolean.TRUE.equals(present.getValue())
            && model.resolve(root).getStatus().isNormalOrAlt()), new Accessor[] {present, new ValueWrapper(model)});
    }
}
