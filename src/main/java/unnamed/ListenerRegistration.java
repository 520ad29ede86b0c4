package unnamed;

/**
 * A value that a ValueListener keeps, one a scope, over the scope's protection ring models,
 * cached under the key.
 */
public final class ListenerRegistration
{
    private final ValueListener listener;
    private final Monitor key;

    public ListenerRegistration(ValueListener listener, Monitor key)
    {
        this.listener = listener;
        this.key = key;
    }

    public Accessor getValueSource(Scope scope)
    {
        return OperatorMap.create(scope, new ConnectableFinder(), listener, true, key);
    }
}
