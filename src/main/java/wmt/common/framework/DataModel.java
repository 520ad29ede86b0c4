package wmt.common.framework;

/**
 * Data shown by a component panel; DEFAULT and EMPTY show none.
 */
public final class DataModel {
    public static final DataModel DEFAULT = new DataModel("Default");
    public static final DataModel EMPTY = new DataModel("Empty");

    private final String name;

    private DataModel(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
