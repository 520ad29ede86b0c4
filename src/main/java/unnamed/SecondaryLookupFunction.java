/*
 * Like ChildProtectionLookup, but returns only the port of the protection info found by child
 * index of the key's scope; the accessor arguments are ignored.
 */
package unnamed;

final class SecondaryLookupFunction
        implements Evaluator
{
    private ProtectionManager manager;
    private Scope key;

    SecondaryLookupFunction(
            final ProtectionManager manager,
            final Scope key) {
        this.manager = manager;
        this.key = key;
    }

    public final Object evaluate( final Accessor[] accessor) {
        SecondaryLookupFunction function = this;

        ProtectionManager instance = function.manager;
        Scope key = function.key;

        return instance.getProtectionInfoByChild(key.getScope().getIndex()).getPort();
    }
}
