/*
 * Presents a RowSource as a list whose logical length is a DecimalValue kept in a separate
 * Accessor, so the row count can differ from the rows the source actually holds. Reads past the
 * source's rows return null. Adding and removing rows change the size value, and removal shifts
 * writable cells up under Manager's lock. A PublishedValue watches both the source and the size,
 * and fillDefaultRows writes provider defaults into source rows at or past the logical size.
 */
package unnamed;

public final class CompositeList implements MonitorSettings, Describable
{
	final RowSource source;
    final Accessor sizeValue;
    final PublishedValue events;
    final ValueAccessorProvider valueProvider;

    public CompositeList( RowSource source, Accessor sizeValue )
    {
    	// Uses a DefaultPolicy to supply default columns and values.
    	this( source, sizeValue, new DefaultPolicy());
    }

    public CompositeList( RowSource source, Accessor sizeValue, ValueAccessorProvider valueProvider )
    {
        this.valueProvider = valueProvider;
        this.source = source;
        this.sizeValue = sizeValue;
        // Registered listeners hear changes from either the source or the size accessor.
        this.events = new PublishedValue(new ChangeNotifier[] { source, sizeValue }, new ChangeCallback(this));
    }

    public ColumnKey[] getColumns()
    {
        return this.source.getColumns();
    }

    public Object getValue( int rowIndex, ColumnKey columnKey )
    {
        // A row at or past the source's row count yields null without reaching the source; with 3
        // source rows, row 3 returns null.
        return ( rowIndex >= this.source.getRowCount() ? null : this.source.getValue( rowIndex, columnKey ));
    }

    public boolean setValue( int rowIndex, ColumnKey columnKey, Object value )
    {
        return this.source.setValue( rowIndex, columnKey, value );
    }

    public void addRow( Record r )
    {
        Manager.execute( new RowCallback(this, r) );
    }

    public void addBlankRow()
    {
        // Only raises the size value by one; no source cells are written.
        this.sizeValue.set( new DecimalValue( this.getRowCount() + 1 ));
    }

    public void removeRow( int rowIndex )
    {
        Manager.lock();

        try
        {
            int rowCount = this.getRowCount();

            // Stops at rowCount - 2 so that row + 1 stays within the logical size. With 5 rows and
            // rowIndex 1, rows 2 to 4 move to 1 to 3, and row 4 keeps its values until the size
            // drops to 4.
            for( int row = rowIndex; row < rowCount - 1; ++row )
            {
                int target = row;
                int next = row + 1;

                CompositeList list = this;
                ColumnKey[] columns;

                // shift every writable column one row up
                for( int i = 0, length = ( columns = list.source.getColumns() ).length; i < length; ++i ) 
                {
                    ColumnKey column;

                    // Non-writable columns are not shifted.
                    if( ( column = columns[i] ).isWritable() )
                    {
                        list.source.setValue( target, column, list.source.getValue( next, column ));
                    }
                }
            }

            // The loop does not touch the size value, so getRowCount still returns the old count
            // here.
            this.sizeValue.set( new DecimalValue( this.getRowCount() - 1 ));
        }
        finally
        {
            Manager.unlock();
        }
    }

    public final int getRowCount()
    {
        // Expects sizeValue to hold a DecimalValue; any other type throws ClassCastException.
        return (( DecimalValue )this.sizeValue.get() ).intValue();
    }

    public final int getDisplayRowCount()
    {
        // The source's real row count, which can be above or below getRowCount.
        return this.source.getRowCount();
    }

    public boolean hasOutput()
    {
        return ( this.sizeValue.hasOutput() && this.source.hasOutput() );
    }

    public boolean isLocal()
    {
        return ( this.sizeValue.isLocal() && this.source.isLocal() );
    }

    public Selection getTarget()
    {
        return this.events.getTarget();
    }

    public void addListener( Callback listener )
    {
        this.events.addListener( listener );
    }

    public void removeListener( Callback listener )
    {
        this.events.removeListener( listener );
    }

    public boolean isActive()
    {
        return this.events.isActive();
    }

    public String getDescription()
    {
        return null;
    }

    public Object[] getChildren()
    {
        return new OutputTarget[] { this.sizeValue, this.source };
    }

    // fills the source rows beyond the declared size with default values
    static void fillDefaultRows( CompositeList list )
    {
        // Does nothing unless both the source and the size produce output.
        if( list.source.hasOutput() && list.sizeValue.hasOutput() )
        {
            Manager.lock();

            try
            {
                int size = (( DecimalValue )list.sizeValue.get() ).intValue();
                ColumnKey[] columns = list.valueProvider.getDefaultColumns();

                // Rows from the logical size up to the source's last row get defaults; with size 2
                // and 4 source rows, rows 2 and 3 are filled.
                for( int row = size; row < list.source.getRowCount(); row++ )
                {
                    for( int i = 0; i < columns.length; i++ )
                    {
                        ColumnKey column = columns[i];
                        Object value;

                        // A null default leaves that cell untouched.
                        if( ( value = list.valueProvider.getDefaultValue( column )) != null )
                        {
                            list.source.setValue( row, column, value );
                        }
                    }
                }
            }
            finally
            {
                Manager.unlock();
            }
        }
    }
}
