/*
 * Indexes rows by a composite key: the delegate's value is a Map from a List of key values to the
 * List of Records sharing that key. lookupOrDefault returns one column of the last record for a
 * key, and valuesFor returns the distinct column values across all of its records. The remaining
 * Accessor methods forward to the delegate, except that the table refuses writes and reports
 * itself as not local.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CapabilityTable
    implements Accessor, Describable
{
    private Accessor delegate;
    /**
     * Key columns; each lookup has to pass exactly this many key values, in the same order.
     */
    final ColumnKey keys[];

    private static Class componentType;
    private static boolean assertionsDisabled;
    /**
     * The assertion status is read once, so the key-length checks below run only when assertions
     * are enabled.
     */
    static 
    {
        Class type;
        if ((type = componentType) == null)
        {
            type = new CapabilityTable[0].getClass().getComponentType();
            componentType = type;
        }
        assertionsDisabled = !type.desiredAssertionStatus();
    }
    
    public CapabilityTable(RowSource counter, ColumnKey... keys)
    {
        this.keys = keys;
        // Built from a row source, the delegate combines a ValueWrapper of that source with a
        // CapabilityMapping bound to this table.
        delegate = new CompositeValue(new ValueWrapper(counter), new CapabilityMapping(this, counter));
    }
    
    public CapabilityTable(Accessor accessor, ColumnKey... keys)
    {
        this.keys = keys;
        delegate = accessor;
    }
    
    public final Object lookupOrDefault(ColumnKey column, Object defaultValue, Object... key)
    {
        if (!assertionsDisabled && key.length != keys.length)
            throw new AssertionError();
        List list;
        // Wrapping the key values with Arrays.asList makes the map compare them element by
        // element. No entry gives defaultValue; otherwise the last record wins, so two records for
        // (A, B) return the later one's column.
        if ((list = (List)((Map)delegate.getValue()).get(Arrays.asList(key))) == null)
            return defaultValue;
        else
            return ((Record)list.get(list.size() - 1)).get(column);
    }
    
    public final List valuesFor(ColumnKey column, Object... key)
    {
        if (!assertionsDisabled && key.length != keys.length)
            throw new AssertionError((new StringBuffer()).append("expected ").append(keys.length).append(" got ").append(key.length).toString());
        List list = (List)((Map)delegate.getValue()).get(Arrays.asList(key));
        // An unknown key gives an empty list rather than null; duplicates are dropped by contains,
        // keeping first-seen order.
        ArrayList arraylist = new ArrayList();
        if (list == null)
            return arraylist;
        for (Record record : (List<Record>) list)
        {
            Object obj = record.get(column);
            if (!arraylist.contains(obj))
                arraylist.add(obj);
        }

        return arraylist;
    }

    public final boolean hasOutput()
    {
        return delegate.hasOutput();
    }
    
    public final boolean isLocal()
    {
        return false;
    }
    
    public final Selection getTarget()
    {
        return delegate.getTarget();
    }

    public final void addListener(Callback c)
    {
        delegate.addListener(c);
    }

    public final void removeListener(Callback c)
    {
        delegate.removeListener(c);
    }
    
    public final boolean isActive()
    {
        return delegate.isActive();
    }
    
    public final Map getValue()
    {
        return (Map) delegate.getValue();
    }
    
    public final Object[] getChildren()
    {
        return (new Object[] {
            delegate
        });
    }
    
    public final String getDescription()
    {
        return (new StringBuffer()).append("Capability Table ").append(Arrays.asList(keys)).toString();
    }
    
    /**
     * The table is read-only, so every write is refused.
     */
    public final boolean setValue(Object obj)
    {
        return false;
    }

    // Other names the callers use.
    public final Object lookup(ColumnKey column, Object defaultValue, Object... key)
    {
        return lookupOrDefault(column, defaultValue, key);
    }

    public final Map getTable()
    {
        return getValue();
    }
}
