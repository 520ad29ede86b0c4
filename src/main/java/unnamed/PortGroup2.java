package unnamed;

import java.util.ArrayList;
import java.util.List;

// -----------------------------------------------------------------------------------------------------------------------------
/**
* A table spec over several row sources, keeping only the rows common
* to all of them
**/
public final class PortGroup2
implements TableSpec
{
    private final RowSource[] ports;
    private final ColumnKey[] filteredPorts;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia PortGroup2
    * @param ports
    * @tag PortGroup2.constructor
    **/
    public PortGroup2(RowSource[] ports)
    {
        // Columns come from the first source only and are applied to every source. ports must
        // therefore be non-empty, since an empty array throws ArrayIndexOutOfBoundsException.
        this(ports, ports[0].getColumns());
    } // of PortGroup2.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia PortGroup2
    * @param ports
    * @param columns
    * @tag PortGroup2.constructor
    **/
    private PortGroup2(RowSource[] ports, ColumnKey[] columns)
    {
        this.ports = ports;
        
        // save all non-empty columns
        List results = new ArrayList();
        
        for (int i = 0; i < columns.length; i++)
        {
            ColumnKey column = columns[i];
            // Compared by identity, so only the shared EMPTY_COLUMN instance is dropped.
            if (column != RowSource.EMPTY_COLUMN)
            {
                results.add(column);
            }
        } 
        
        filteredPorts = (ColumnKey[]) results.toArray(new ColumnKey[0]);
    } // of PortGroup2.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene todas las columnas
    * @return getColumns
    * @tag PortGroup2.i.getColumns
    **/
    public final ColumnKey[] getColumns()
    {
        return filteredPorts;
    } // of PortGroup2.i.getColumns
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene las fuentes de filas
    * @return getSorters
    * @tag PortGroup2.i.getSorters
    **/
    public final ChangeNotifier[] getSorters()
    {
        // Returns the internal array, not a copy.
        return(ports);
    } // of PortGroup2.i.getSorters
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * No soportado
    * @param downports
    * @return filter
    * @tag PortGroup2.i.filter
    **/
    public final List filter(List downports)
    {
    // no filtering
        throw(new UnsupportedOperationException());
    }
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene las filas comunes a todas las fuentes
    * @return getRows
    * @tag PortGroup2.i.getRows
    **/
    public final List getRows()
    {
        List results = null;
        
        // keep only the rows present in every source
        for (int i = 0, ni = ports.length; i < ni; i++)
        {
            RowSource rows = ports[i];
            
            ColumnKey[] columns = filteredPorts;
            RowSource _rows = rows;
            
            List result = new ArrayList();
            for (int j = 0; j < _rows.getRowCount(); j++)
            {
                // retainAll matches rows by Record equality, so two sources share a row only when
                // their Records are equal.
                result.add(new Record(_rows, j, columns));
            }
            
            List _results = result;
            if (results == null)
            {
                results = _results;
            } 
            else
            {
                // Row order follows the first source. Each retainAll checks every kept row against
                // the other list, so the cost grows with the product of the row counts.
                results.retainAll(_results);
            }
        }
        // A new list is returned on each call, so callers may modify it.
        return (new ArrayList(results));
    } // of PortGroup2.i.getRows
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Sin límite
    * @return getLimit
    * @tag PortGroup2.i.getLimit
    **/
    public final Integer getLimit()
    {
        // null means there is no row limit.
        return null;
    } // of PortGroup2.i.getLimit

} // of PortGroup2
