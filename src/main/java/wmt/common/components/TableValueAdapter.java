package wmt.common.components;

/**
 * The writable variant of {@link ReadOnlyValueAdapter}.
 */
final class TableValueAdapter
    implements CellAccessor
{
    private CellAccessor delegate;

    public final Object getCellValue( int row, int col )
    {
        // Fetch the field from the data model.

        return delegate.getCellValue( row, col );
    }

    /**
     * Writes go straight to the data model without consulting isEditable, so the caller must keep
     * column 0 unchanged.
     */
    public final void setCellValue(
        Object o, int row, int col )
    {
        // Assign the field to the data model.

        delegate.setCellValue( o, row, col );
    }

    public final boolean isCellEditable( int row, int col )
    {
        // All cells except those of the first column are editable.

        return col != 0;
    }

    TableValueAdapter(
        CellAccessor model )
    {
        // Store the data model.

        delegate =
            model;
    }
}
