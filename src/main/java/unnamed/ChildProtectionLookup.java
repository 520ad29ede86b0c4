/*
 * Evaluator that ignores its accessor arguments and returns the protection info that the manager
 * holds for the child at the index of the key's scope, looked up again on every call.
 */
package unnamed;

final class ChildProtectionLookup
        implements Evaluator
{
    private ProtectionManager manager;
    private Scope key;

    ChildProtectionLookup(
            final ProtectionManager manager,
            final Scope key) {
        this.manager = manager;
        this.key = key;
    }

    public final Object evaluate( final Accessor[] accessor) {
        ChildProtectionLookup function = this;

        ProtectionManager instance = function.manager;
        Scope key = function.key;

        return instance.getProtectionInfoByChild(key.getScope().getIndex());
    }
}
