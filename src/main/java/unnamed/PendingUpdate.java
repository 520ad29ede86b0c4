package unnamed;

/**
 * An update of a managed object waiting to be reported: the object, the columns it touched and a
 * note, given as up to three messages.
 */
public final class PendingUpdate {
    final BatchedUpdater owner;
    private final Object object;
    private final ColumnInfo[] columns;
    private final String note;

    public PendingUpdate(BatchedUpdater owner, Object object, ColumnInfo[] columns, String note) {
        this.owner = owner;
        this.object = object;
        this.columns = columns;
        this.note = note;
    }

    /** The object, the names of its columns, and the note. */
    public String[] getMessages() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < columns.length; i++)
            names.append(i == 0 ? "" : ", ").append(columns[i].getName());
        return new String[] { String.valueOf(object), names.toString(), note };
    }
}
