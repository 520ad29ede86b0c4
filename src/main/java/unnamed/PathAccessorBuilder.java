package unnamed;

/**
 * Builds the list of modulations a link's path may use (its LINK_MODULATIONS, one code a byte).
 */
final class PathAccessorBuilder
{
    private final Scope scope;

    PathAccessorBuilder(Scope scope)
    {
        this.scope = scope;
    }

    Accessor build()
    {
        return new CompositeValue(scope.fetch(Attributes2.LINK_MODULATIONS), new ByteListDecoder(ModulationType.CODEC));
    }
}
