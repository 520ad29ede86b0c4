package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

/** The icon a replaceable unit is shown with: that of the unit type configured at its scope. */
final class IconModel
{
    private final Scope scope;

    IconModel(Scope scope)
    {
        this.scope = scope;
    }

    Accessor getIcon()
    {
        final ComponentStatusModel status = ComponentStatusModel.create(scope);
        final ComponentContext context = scope.getScope().getItem();
        return new CompositeValue(new Evaluator()
        {
            public Object evaluate(Accessor[] args)
            {
                // The node controller has no row of its own (the summary lists it as the controller card).
                return ComponentType.iconFor(context.isNodeController() ? ComponentType.NODE_CONTROLLER_CARD
                        : status.resolve(context).getType(), false);
            }
        }, status);
    }

    /** A compact terminal's IDU, drawn as one unit. */
    static Accessor forIdu(Scope scope)
    {
        return new ConstantValue(ComponentType.INDOOR_UNIT.getIcon());
    }
}
