/*
 * Keeps one shared map from each component type to the scopes registered for it, in registration
 * order. Both methods lock the instance, and getScopes hands back a new list, so callers never
 * hold the map's own lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentType;

/**
 * The scopes at which a component type was committed, by type.
 */
public final class ComponentTypeRegistry
{
    private static final ComponentTypeRegistry INSTANCE = new ComponentTypeRegistry();

    private final Map scopes = new HashMap();

    public static ComponentTypeRegistry getInstance()
    {
        return INSTANCE;
    }

    public synchronized void register(ComponentType type, Scope scope)
    {
        List list = (List) scopes.get(type);
        // The first scope for a type creates its list; a scope registered twice is kept twice.
        if (list == null)
        {
            scopes.put(type, list = new ArrayList());
        }
        list.add(scope);
    }

    public synchronized List getScopes(ComponentType type)
    {
        List list = (List) scopes.get(type);
        // An unregistered type gives an empty list, not null.
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
