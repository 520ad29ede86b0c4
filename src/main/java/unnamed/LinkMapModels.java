package unnamed;

import portal.diagnostics.ethernet.PathStatusModels;

/**
 * Values of a link's Ethernet mapping: its Ethernet type, and whether it has paths to map.
 */
final class LinkMapModels
{
    private LinkMapModels()
    {
    }

    static Accessor createMap(Scope scope)
    {
        return EthernetTypes.forScope(scope);
    }

    static Accessor createBase(Scope scope)
    {
        final RowSource paths = scope.fetchMany(PathStatusModels.pathKeys);
        return new CompositeValue(args -> Boolean.valueOf(paths.getRowCount() > 0), paths);
    }
}
