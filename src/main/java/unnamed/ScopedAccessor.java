package unnamed;

/**
 * A value found through a scope: ScopedPolicy reads it from its local store within its own scope,
 * and from the scope given otherwise.
 */
public interface ScopedAccessor
{
    Accessor create(Scope scope);

    /** Another name a caller uses for create. */
    default Accessor resolve(Scope scope) { return create(scope); }
}
