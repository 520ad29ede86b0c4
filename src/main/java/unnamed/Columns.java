/*
 * Gives the tributary table's columns short names. Each constant is the same ColumnInfo object as
 * its Attributes2 counterpart.
 */
package unnamed;

/**
 * The columns of the terminal's tributary table (TributaryConfigTable).
 */
public final class Columns {
    public static final ColumnInfo NAME = Attributes2.TRIBUTARY_NAME;
    public static final ColumnInfo TYPE = Attributes2.TRIBUTARY_TYPE;
    public static final ColumnInfo COMMISSIONED = Attributes2.TRIBUTARY_COMMISSIONED;
    /**
     * This column holds the tributary's signal label.
     */
    public static final ColumnInfo MAPPING = Attributes2.TRIBUTARY_SIGNAL_LABEL;

    private Columns() {
    }
}
