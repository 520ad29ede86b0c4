package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the fixed value sets that carry a name and an ordinal; each set registers its values.
 */
public abstract class OrdinalEnum {
    private static final Map valuesByType = new HashMap();

    private final String name;
    private final int ordinal;

    protected OrdinalEnum(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    protected static synchronized void register(OrdinalEnum[] values, Class type) {
        valuesByType.put(type, values);
    }

    public final String getName() {
        return name;
    }

    public final int getOrdinal() {
        return ordinal;
    }

    public String toString() {
        return name;
    }
}
