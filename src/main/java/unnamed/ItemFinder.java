/*
 * Looks up items in a ring model, all at once or one matching a given object.
 */
package unnamed;

import java.util.Collection;

public interface ItemFinder {
    public abstract Collection findAll(ProtectionRingModel model);
    public abstract Object find(Object obj, ProtectionRingModel model);
}
