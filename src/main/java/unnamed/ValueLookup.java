package unnamed;

/**
 * The port values of a scope's protection model: its port sizes, and the sizes its component
 * type gives it.
 */
final class ValueLookup
{
    static Accessor create(Scope scope)
    {
        return PortCountHandler.getCachedPorts(scope);
    }

    static Accessor lookup(Scope scope, Accessor type)
    {
        return TypeSizeMap.createStrateyScalar(scope);
    }
}
