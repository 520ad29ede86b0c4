/*
 * Value key combining a ModelIdentifier, a ComponentContext and a flag; equals and hashCode use
 * all three, so equal keys hash alike.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class CompositeKey2 {
    ModelIdentifier category;
    ComponentContext level;
    boolean enabled;

    public CompositeKey2(final ModelIdentifier category, final ComponentContext componentContext, final boolean b) {
        super();
        this.category = category;
        this.level = componentContext;
        this.enabled = b;
    }

    /**
     * Compares the boolean first, then level, then category. Both fields are dereferenced, so they
     * must be non-null.
     */
    public final boolean equals(final Object target) {
        if (this == target) {
            return true;
        }
        if (target == null || this.getClass() != target.getClass()) {
            return false;
        }
        final CompositeKey2 object = (CompositeKey2)target;
        if (this.enabled != object.enabled) {
            return false;
        }
        if (!this.level.equals(object.level)) {
            return false;
        }
        if (!this.category.equals(object.category)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the standard 31-multiplier combination: for hashes 2 and 5 with the flag set,
        // (2*31+5)*31+1 = 2078.
        return ((this.category.hashCode() * 31 + this.level.hashCode()) * 31 + (this.enabled ? 1 : 0));
    }
}
