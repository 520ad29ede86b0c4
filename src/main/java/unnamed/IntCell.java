package unnamed;

/**
 * An integer object of a table row that a settings command reads or writes (see
 * TributaryConfigTable).
 */
public final class IntCell extends IntegerRequest {
    public IntCell(DatabaseContext context, ColumnInfo column, int instance) {
        super(context, column, instance);
    }
}
