package unnamed;

/**
 * The terminal's protected mode: true while its unit protection (ProtectionManager's pairing of
 * the UNIT context, the terminal's own protection type) is a protected type.
 */
final class LookupFactory {
    private LookupFactory() {
    }

    static Accessor create(Owner owner) {
        final ProtectionManager manager = ProtectionManager.getInstance(new Scope(owner));
        return new CompositeValue(new Evaluator() {
            public Object evaluate(Accessor[] args) {
                return BooleanExpression.toBoolean(manager.getUnitProtection().isProtected());
            }
        }, manager);
    }
}
