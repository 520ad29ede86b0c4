/*
 * Exposes one column of a row model as a single observable value. Reads and writes go to the model
 * with the column key, and listeners are held by a PublishedValue whose source is set to the
 * model.
 */
package unnamed;

import java.util.Arrays;

public final class ObservableNode implements Accessor, Describable
{
    final PublishedValue events;
    Instance model;
    ColumnKey value;

    public ObservableNode(RowSource dataSet, int rowIndex, ColumnKey value)
    {
        // Convenience form that wraps the given row of a RowSource in an IndexedTable.
        this(new IndexedTable(dataSet, rowIndex), value);
    }

    public ObservableNode(Instance model, ColumnKey value)
    {
        // The column must be one of the model's columns; this is checked only when assertions are
        // enabled.
        assert(Arrays.asList(model.getColumns()).contains(value));
        this.model= model;
        this.value= value;
        events= new PublishedValue(); events.setSources(this.model);
    }

    public final Object getValue()
    {
        // Returns null without reading when the model has no output.
        if(!hasOutput())
            return null;

        return model.getValue(value);
    }

    public final boolean setValue(Object value)
    {
        return model.setValue(this.value, value);
    }

    public final boolean hasOutput()
    {
        return model.hasOutput();
    }

    public final boolean isLocal()
    {
        return model.isLocal();
    }

    public final Selection getTarget()
    {
        return model.getTarget();
    }

    public final void addListener(Callback listener)
    {
        events.addListener(listener);
    }

    public final void removeListener(Callback listener)
    {
        events.removeListener(listener);
    }

    /**
     * Active exactly while at least one listener is registered on the published value.
     */
    public final boolean isActive()
    {
        return events.hasListeners();
    }

    public final String getDescription()
    {
        // ColumnInfo keys are described by their name, any other key by its toString.
        if(value instanceof ColumnInfo)
        {
            ColumnInfo t= (ColumnInfo) value;
            return t.getName();
        }

        return value.toString();
    }

    public final Object[] getChildren()
    {
        return new ChangeNotifier[] { model};
    }

    public final String toString()
    {
        return model.toString();
    }
}
