package unnamed;

/**
 * A value that an ItemFinder reads, one a scope, over the scope's protection ring models, cached
 * under the key (ListenerRegistration's read-only form).
 */
public final class CachedProvider
{
    private final ItemFinder finder;
    private final Monitor key;

    public CachedProvider(ItemFinder finder, Monitor key)
    {
        this.finder = finder;
        this.key = key;
    }

    public Accessor provide(Scope scope)
    {
        return OperatorMap.create(scope, new ConnectableFinder(), new FinderValueListener(finder), true, key);
    }

    // Other names callers use for provide.
    public Accessor getAccessor(Scope scope)
    {
        return provide(scope);
    }

    public Accessor get(Scope scope)
    {
        return provide(scope);
    }

    public Accessor create(Scope scope)
    {
        return provide(scope);
    }
}
