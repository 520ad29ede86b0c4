package unnamed;

/**
 * Builds the data provider of a scope: a key names a model of the scope's terminal by its kind
 * (a ComponentKind) and, optionally, a ColorKey; each model is read once, when first asked for.
 */
public final class DataProviderBuilder {
    private final Scope scope;

    public DataProviderBuilder(Scope scope) {
        this.scope = scope;
    }

    public DataProvider build() {
        return new StaticDataProvider(scope.getProvider());
    }

    /** The model the key names, null when the key names no model of the terminal. */
    static Object read(Owner owner, DataKey key) {
        if (!(key.getKind() instanceof ComponentKind)) {
            return null;
        }
        ColorKey color = key.getQualifier() instanceof ColorKey ? (ColorKey) key.getQualifier() : ColorKey.DEFAULT;
        return owner.getModel((ComponentKind) key.getKind(), color);
    }
}
