package unnamed;

/**
 * A text object of a table row that a settings command reads or writes (see TributaryConfigTable).
 */
public final class TextCell extends StringAttribute implements Row {
    public TextCell(DatabaseContext context, ColumnInfo column, int instance) {
        super(context, column, instance);
    }

    /** The instance the object was read at: part 0 is its row's index. */
    public RowData getData() {
        return getInstance()::getPartValue;
    }
}
