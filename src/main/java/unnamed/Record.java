/*
 * A snapshot of one table row, mapping column keys to values. set returns a new copy instead of
 * changing this one, and setRow writes only the editable columns back, inside a Manager begin/end
 * bracket. Static helpers capture one row, one row's editable columns, or every row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Record implements Describable, Marker {

    /**
     * HashMap order is not fixed, so toString, getDescription and getColumns give columns in no
     * set order.
     */
    private final Map _map = new HashMap();

    public Record(RowValues holder) {
        this(holder.map);
    }

    public Record(Map map) {
        _map.putAll(map);
    }

    public Record(RowSource source, int row, ColumnKey... columns) {
        for (ColumnKey column : columns)
            _map.put(column, source.getValue(row, column));
    }
    
    public Record(RowSource source, int row) {
        for (ColumnKey column : source.getColumns())
            _map.put(column, source.getValue(row, column));
    }

    public Record(ColumnKey column, Object value) {
        _map.put(column, value);
    }

    public final Object get(ColumnKey column) {
        return _map.get(column);
    }

    /**
     * Copy-on-write: this record is left unchanged.
     */
    public final Record set(ColumnKey column, Object value) {
        Map map = new HashMap(_map);
        map.put(column, value);
        return new Record(map);
    }

    public final ColumnKey[] getColumns() {
        return (ColumnKey[])_map.keySet().toArray(new ColumnKey[0]);
    }

    /**
     * Both hashing and equality are based on the object's fields by reflection, so two records
     * with equal maps should match.
     */
    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }

    public final boolean equals(Object o) {
        return ReflectionUtil.equalsByFields(this, o);
    }

    /**
     * Null values are skipped, and every value printed is followed by a comma, including the last;
     * for example, "(a,b,)".
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
            final ColumnKey key = (ColumnKey)it.next();
            Object obj;
            if ((obj = _map.get(key)) != null) {
                sb.append(obj);
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Captures only the editable columns, which are the only ones setRow writes back anyway.
     */
    public static Record getRowEditable(RowSource source, int row) {
        final Map target = new HashMap();
        for (ColumnKey column : source.getColumns())
            if (column.isEditable())
                target.put(column, source.getValue(row, column));
        return new Record(target);
    }

    public static Record getRow(RowSource source, int row) {
        final Map target = new HashMap();
        for (final ColumnKey column : source.getColumns())
            target.put(column, source.getValue(row, column));
        return new Record(target);
    }

    public final void setRow(RowSource source, int row) {
        setRow(new IndexedTable(source, row));
    }

    /**
     * The finally block makes sure Manager.end runs even when a write throws, so begin and end
     * always pair up.
     */
    public final void setRow(Instance instance) {
        Manager.begin();
        try {
            for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
                final ColumnKey obj;
                if ((obj = (ColumnKey)it.next()).isEditable())
                    instance.setValue(obj, _map.get(obj));
            }
        } finally {
            Manager.end();
        }
    }

    public static List getRows(RowSource source) {
        final List list = new ArrayList();
        for (int i = 0, n = source.getRowCount(); i < n; i++)
            list.add(new Record(source, i));
        return list;
    }

    public final String getDescription() {
        StringBuffer buffer = new StringBuffer();
        for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
            buffer.append(' ');
            buffer.append(_map.get((ColumnKey)it.next()));
        }
        // An empty record has no leading separator to drop
        if (buffer.length() == 0)
            return "";
        // Each value is prefixed with a space, so dropping the first character gives the values
        // joined by single spaces; for example, " a b" becomes "a b".
        return buffer.toString().substring(1);
    }

    public final Object[] getChildren() {
        return null;
    }

    /**
     * Prints keys this record has and the other lacks, then keys only the other has, then keys
     * whose values differ, where equalOrNull treats two nulls as equal.
     */
    public final void printDifferences(Record record) {
        for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
            final ColumnKey key = (ColumnKey)it.next();
            if (!record._map.containsKey(key)) {
                System.out.println("missing key" + key);
            }
        }
        for (final Iterator it = record._map.keySet().iterator(); it.hasNext();) {
            final ColumnKey key = (ColumnKey)it.next();
            if (!_map.containsKey(key)) {
                System.out.println("missing key" + key);
                continue;
            }
            final Object theirs = record._map.get(key);
            final Object mine = _map.get(key);
            if (!Preconditions.equalOrNull(theirs, mine))
                System.out.println(key + " => " + theirs + " != " + mine);
        }
    }
}
