/*
 * Pairs a name with a description. toString yields the name, while getLabel yields the
 * description, so string conversion and labels give different text.
 */
package unnamed;

import wmt.common.framework.Labeled;

public final class NamedValue implements Labeled {
    private final String name;

    private final String description;

    public NamedValue(final String aName, final String aDescription) {
        name = aName;
        description = aDescription;
    }

    public final String toString() {
        return name;
    }

    public final String getLabel() {
        return description;
    }
}
