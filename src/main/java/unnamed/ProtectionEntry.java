package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * One protection pairing as a link: from its primary to its secondary context, keyed by the
 * pairing's own context.
 */
final class ProtectionEntry
{
    private final ComponentContext source;
    private final ComponentContext destination;
    private final ComponentContext key;

    ProtectionEntry(ProtectionInfo info)
    {
        source = info.getOidB();
        destination = info.getOidC();
        key = info.getOidA();
    }

    ComponentContext getSource()
    {
        return source;
    }

    ComponentContext getDestination()
    {
        return destination;
    }

    ComponentContext getKey()
    {
        return key;
    }
}
