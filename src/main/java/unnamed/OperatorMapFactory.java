/*
 * Evaluator that ignores its operands and on each call builds a new OperatorMap. The map is built
 * from the stored flag, resolver, finder and scope, plus the value the list accessor currently
 * holds, which must be a List.
 */
package unnamed;

import java.util.List;

final class OperatorMapFactory implements Evaluator
{
    private boolean enabled;
    private Accessor listSource;
    private ValueListener resolver;
    private EntityFinder comparer;
    private Scope context;

    OperatorMapFactory(boolean enabled, Accessor listSource, ValueListener resolver, EntityFinder comparer, Scope context)
    {
        this.enabled = enabled;
        this.listSource = listSource;
        this.resolver = resolver;
        this.comparer = comparer;
        this.context = context;
    }

    public final Object evaluate(Accessor[] operands)
    {
        return new OperatorMap(this.enabled, (List) this.listSource.getValue(), this.resolver, this.comparer, this.context);
    }
}
