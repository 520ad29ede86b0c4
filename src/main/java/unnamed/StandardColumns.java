package unnamed;

/** Column keys that several tables share: where an item is and what it is. */
public final class StandardColumns
{
    public static final ColumnKey LOCATION = new SimpleColumnKey("Location", false);

    public static final ColumnKey DESCRIPTION = new SimpleColumnKey("Description", false);

    private StandardColumns()
    {
    }
}
