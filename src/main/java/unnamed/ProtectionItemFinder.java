/*
 * Finder over a ProtectionRingModel. findAll returns a one-element collection holding the item's
 * label, and find turns the root label's ProtectionType into a boolean value of whether that type
 * is protected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import wmt.common.framework.ProtectionType;

/**
 * Group protection rings by whether their protection type is protected.
 */
final class ProtectionItemFinder implements ItemFinder {
    public final Collection findAll(final ProtectionRingModel item) {
        final Collection result = new ArrayList();
        result.add(item.getLabel());
        return result;
    }

    public final Object find(final Object key,
                             final ProtectionRingModel root) {
        // The key is ignored. The label's value must be a ProtectionType, or the cast throws.
        final ProtectionType type = (ProtectionType) root.getLabel().getValue();
        return BooleanExpression.toBoolean(type.isProtected());
    }
}
