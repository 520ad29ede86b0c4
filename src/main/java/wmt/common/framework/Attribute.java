package wmt.common.framework;

/**
 * Which status of a module is meant: the overall one or that of one protection path.
 */
public final class Attribute {
    public static final Attribute OVERALL = new Attribute("Overall");
    public static final Attribute PRIMARY = new Attribute("Primary");
    public static final Attribute SECONDARY = new Attribute("Secondary");

    private final String name;

    private Attribute(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
