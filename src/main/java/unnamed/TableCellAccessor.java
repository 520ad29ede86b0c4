/*
 * Reads and writes cells through its CircuitLoopbackPanel, but reports every cell as non-editable.
 */
package unnamed;

import wmt.common.components.CellAccessor;

final class TableCellAccessor implements CellAccessor
{
    private CircuitLoopbackPanel host;

    /**
     * The unused byte only sets this private constructor apart from the package one.
     */
    private TableCellAccessor( final CircuitLoopbackPanel tmp, byte __ )
    {
        this.host = tmp;
    }

    public Object getCellValue( int row, int column )
    {
        return this.host.getCellValue( row, column );
    }

    public void setCellValue( Object value, int row, int column )
    {
        this.host.setCellValue( value, row, column );
    }

    public boolean isCellEditable( int row, int column )
    {
        return false;
    }

    TableCellAccessor( final CircuitLoopbackPanel tmp )
    {
        this( tmp, (byte)0 );
    }
}
