/*
 * Finds entities for a protection ring, maps an id to a component context, and finds ring entities
 * of a given context.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ComponentContext;

public interface EntityFinder {
    Collection find(ProtectionRingModel ring);

    ComponentContext getContext(Object id);

    Collection findOfType(ProtectionRingModel disconnectRing,
            ComponentContext type);
}
