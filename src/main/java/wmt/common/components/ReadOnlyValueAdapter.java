package wmt.common.components;

/**
 * A very simple adapter which renders a read-only value.
 */
final class ReadOnlyValueAdapter
    implements CellAccessor
{
    private TableDelegate delegate;

    /**
     * Reads pass through to the delegate with the same row and column indices.
     */
    public final Object getCellValue( int row, int col )
    {
        // Fetch the field from the data model.

        return delegate.getCell( row, col );
    }

    /**
     * No value is stored; every write goes to the delegate's rejection call instead.
     */
    public final void setCellValue(
        Object o, int row, int col )
    {
        // Assignment is not supported.

        delegate.rejectSetValue();
    }

    public final boolean isCellEditable( int row, int col )
    {
        // Report all data cells as read-only.

        return false;
    }

    ReadOnlyValueAdapter(
        TableDelegate model )
    {
        delegate =
            model;
    }
}
