/*
 * Evaluator that yields a boolean. The result is false unless the scope's current context is valid
 * and its resolved protection view is synced; otherwise it is the rule's verdict on the view's
 * secondary status. The arguments array is not read.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

final class ContextApplicability implements Evaluator
{
    private Scope context;
    private ComponentStatusModel resolver;
    private ObjectPredicate rule;
    
    ContextApplicability(Scope context,
        ComponentStatusModel resolver, ObjectPredicate rule)
    {
        this.context = context;
        this.resolver = resolver;
        this.rule = rule;
    }
    
    public final Object evaluate(Accessor[] arguments)
    {
        ComponentContext ctx;
        ProtectionView view;
        if (!(ctx = this.context.getScope().getContext()).isValid()) 
            return BooleanExpression.toBoolean(false);
        view = this.resolver.resolve(ctx);
        if (!view.isSynced()) return BooleanExpression.toBoolean(false);
        return BooleanExpression.toBoolean(this.rule
            .applies(view.getSecondaryStatus()));
    }
}
