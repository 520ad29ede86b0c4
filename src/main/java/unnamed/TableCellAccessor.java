package unnamed;

import wmt.common.components.CellAccessor;

final class TableCellAccessor implements CellAccessor
{
    private CircuitLoopbackPanel host;

    private TableCellAccessor( final CircuitLoopbackPanel tmp, byte __ )
    {
        this.host = tmp;
    }

    /**
     * Arguments are column first, then row, as passed to the panel.
     */
    public Object getCell( int column, int row )
    {
        return CircuitLoopbackPanel.access$700( this.host, column, row );
    }

    public void setCell( Object value, int column, int row )
    {
        CircuitLoopbackPanel.access$800( this.host, value, column, row );
    }

    /**
     * Every cell reports as not editable, whatever the column or row.
     */
    public boolean isCellEditable( int column, int row )
    {
        return false;
    }

    TableCellAccessor( final CircuitLoopbackPanel tmp )
    {
        this( tmp, (byte)0 );
    }
}
