package unnamed;

final class LookupFunction2
        implements Evaluator
{
    private ProtectionManager manager;
    private Scope key;

    LookupFunction2(
            final ProtectionManager manager,
            final Scope key) {
        this.manager = manager;
        this.key = key;
    }

    /**
     * Returns the by-child protection info itself, not its port.
     */
    public final Object evaluate( final Accessor[] accessor) {
        LookupFunction2 function = this;

        ProtectionManager instance = function.manager;
        Scope key = function.key;

        return instance.getProtectionInfoByChild2(key.getScope().getIndex());
    }
}
