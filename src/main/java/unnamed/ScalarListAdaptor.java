package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
    Adapts a value accessor that returns a list of scalars to a column table
 */
public final class ScalarListAdaptor implements RowSource,Describable,IndexedSource
{
    /**
        The list to adapt
     */
    private final Accessor list;

    /**
        The single column key of this adaptor
     */
    private ColumnKey nodeModel=
        new SimpleColumnKey(true);
    
    
    /**
        Constructs a list adaptor for the given list of scalars. The adaptor
        always reflects the underlying list.
     */
    public ScalarListAdaptor(
        Accessor list)
    {
        // Checked only when assertions are enabled.
        assert list!=null;

        this.list=
            list;
    }


    public final Object getValue(int row)
    {
        // The accessor's value must be a List; a row outside it throws IndexOutOfBoundsException.
        return ((List)list.getValue()).get(row);
    }

    public final boolean setValue(int row, Object value)
    {
        // The current list is copied and the whole copy is set, so the accessor always receives a
        // new list rather than an in-place edit.
        final ArrayList newValue=
            new ArrayList((Collection)list.getValue());
        newValue.set(row,value);
        return list.setValue(newValue);
    }
    
    public final int getSize()
    {
        return ((List)list.getValue()).size();
    }

    public final int getRowCount()
    {
        return getSize();
    }

    public final Selection getTarget()
    {
        return list.getTarget();
    }

    public final boolean hasOutput()
    {
        return list.hasOutput();
    }

    public final boolean isLocal()
    {
        return list.isLocal();
    }

    public final void addListener(Callback x)
    {
        list.addListener(x);
    }

    public final boolean isActive()
    {
        return list.isActive();
    }

    public final void removeListener(Callback x)
    {
        list.removeListener(x);
    }

    /**
     * The column key is ignored because this adaptor has a single column.
     */
    public final Object getValue(int row, ColumnKey x)
    {
        return getValue(row);
    }

    public final ColumnKey[] getColumns()
    {
        // A new array is returned on every call.
        return new ColumnKey[]{nodeModel};
    }

    public final boolean setValue(int row, ColumnKey x, Object y)
    {
        return setValue(row,y);
    }

    public final Object[] getChildren()
    {
        return new Object[]{list};
    }

    public final String getDescription()
    {
        return "ScalarListAdaptor";
    }
}
