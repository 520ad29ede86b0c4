/*
 * Evaluator that ignores its accessors and returns only the port of the protection info found
 * through getProtectionInfo2 at the index of the key's scope, looked up again on every call.
 */
package unnamed;

final class PrimaryLookupFunction
        implements Evaluator
{
    private ProtectionManager manager;
    private Scope key;

    PrimaryLookupFunction(
            final ProtectionManager manager,
            final Scope key) {
        this.manager = manager;
        this.key = key;
    }

    public final Object evaluate( final Accessor[] accessor) {
        PrimaryLookupFunction lookupFunction = this;

        ProtectionManager instance = lookupFunction.manager;
        Scope key = lookupFunction.key;

        return instance.getProtectionInfo2(key.getScope().getIndex()).getPort();
    }
}
