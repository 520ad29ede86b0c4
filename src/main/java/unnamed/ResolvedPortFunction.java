/*
 * Resolves one connection for the stored context with the default direction and port type, a count
 * of 1 and an empty VcSet, and returns the result's _x. The operands argument is ignored.
 */
package unnamed;

final class ResolvedPortFunction
    implements Evaluator
{

    ResolvedPortFunction(Accessor resolver, wmt.common.framework.ComponentContext context)
    {
        this.resolver = resolver;
        this.context = context;
    }

    public final Object evaluate(Accessor operands[])
    {
        PortResolver r = (PortResolver)resolver.getValue();
        return (CircuitConnectable)r.resolveConnection(context, wmt.common.framework.PortDirection.DEFAULT, PortType.defaultType, 1, new wmt.common.framework.VcSet())._x;
    }

    private Accessor resolver;
    private wmt.common.framework.ComponentContext context;
}
