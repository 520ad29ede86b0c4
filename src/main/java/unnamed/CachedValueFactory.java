/*
 * Creates a value that combines the selection of a component status model with the accessor of a
 * protection manager. create builds it in the shared context and returns what that scope's cache
 * holds under one static key. createWrapped builds a fresh value for the given scope and wraps it
 * in a scoped function.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class CachedValueFactory
{

    private CachedValueFactory(Scope scope)
    {
        this(ComponentStatusModel.create(scope).getSelection(), ProtectionManager.getInstance(scope).getAccessor());
    }

    private CachedValueFactory(Accessor selection, Accessor protection)
    {
        // The combined function receives this factory and both accessors, which are also listed as
        // the composite's inputs.
        value = new CompositeValue(new CombinedFunction(this, protection, selection), new Accessor[] {
            selection, protection
        });
    }

    public static Accessor create(Scope scope)
    {
        Scope shared = scope.forContext(ComponentContext.SHARED);
        CachedValueFactory factory = new CachedValueFactory(shared);
        return (Accessor)shared.cached(factory.value, cacheKey);
    }

    public static Accessor createWrapped(Scope scope)
    {
        CachedValueFactory factory = new CachedValueFactory(scope);
        Accessor base = factory.value;
        return new CompositeValue(new ScopedFunction(base, scope), new Accessor[] {
            base
        });
    }

    private static final Monitor cacheKey = new Monitor();
    private Accessor value;

}
