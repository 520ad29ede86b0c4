package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of settings with extra columns: each reads a column of the table through a converter
 * (or decodes its codes), and writes back through the converter's inverse when it has one, or is
 * computed from the whole row by a PropertyAccessor (read only).
 */
public final class SettingsBinder implements CombinedSource
{
    private final RowSource source;
    /** For each added key: the table's column and the converter. */
    private final Map columns = new LinkedHashMap();

    public SettingsBinder(RowSource source) {
        this.source = source;
    }

    public final void addColumn(ColumnKey key, ColumnKey column, ObjectMapper converter) {
        columns.put(key, new Object[] {column, converter});
    }

    public final void mapColumn(ColumnKey key, ColumnKey column, ObjectMapper converter) {
        addColumn(key, column, converter);
    }

    /** The key reads the column's codes as the codec's entries, and writes an entry as its code. */
    public final void addColumn(ColumnKey key, ColumnKey column, final EnumCodec codec) {
        addColumn(key, column, new ValueConverter() {
            public Object create(Object code) {
                int value = ((DecimalValue) code).intValue();
                try {
                    return codec.getEntry(value);
                } catch (UnknownEncodingException unknown) {
                    return codec.getInvalidEntry(value);
                }
            }

            public Object toNumber(Object entry) {
                return new DecimalValue(((EncodedEnum) entry).getEncoding());
            }
        });
    }

    /**
     * The key reads the column through the codec or converter given, or as it is, with the given
     * default while the row has no value (a direction code reads as that PortDirection, and is written so).
     */
    public final void put(ColumnKey key, ColumnKey column, final Object how) {
        if (how instanceof EnumCodec) {
            addColumn(key, column, (EnumCodec) how);
        } else if (how instanceof ObjectMapper) {
            addColumn(key, column, (ObjectMapper) how);
        } else {
            ObjectMapper read = new ValueConverter() {
                public Object create(Object value) {
                    return how instanceof wmt.common.framework.PortDirection && value instanceof DecimalValue
                            ? wmt.common.framework.PortDirection.forCode(((DecimalValue) value).intValue()) : value;
                }

                /** A direction is written as its code, any other value as it is. */
                public Object toNumber(Object value) {
                    return value instanceof wmt.common.framework.PortDirection
                            ? new DecimalValue(((wmt.common.framework.PortDirection) value).getCode()) : value;
                }
            };
            columns.put(key, new Object[] {column, read, how});
        }
    }

    public final void bind(ColumnKey key, ColumnKey column, Object how) {
        put(key, column, how);
    }

    /** The table's label (a CombinedSource names itself in messages). */
    public final void setLabel(String label) {
        this.label = label;
    }

    private String label;

    public final void addColumn(ColumnKey key, ColumnKey column, Object how) {
        put(key, column, how);
    }

    /** The key's value is computed from each whole row (LicenseCertificatePanel's name). */
    public final void setListener(ColumnKey key, PropertyAccessor accessor) {
        columns.put(key, accessor);
    }

    public final void setUpdater(ColumnKey key, PropertyAccessor accessor) {
        setListener(key, accessor);
    }

    public final ColumnKey[] getColumns() {
        List list = new ArrayList(Arrays.asList(source.getColumns()));
        list.addAll(columns.keySet());
        return (ColumnKey[]) list.toArray(new ColumnKey[list.size()]);
    }

    public final Object getValue(int row, ColumnKey key) {
        Object entry = columns.get(key);
        if (entry == null) {
            return source.getValue(row, key);
        }
        try {
            if (entry instanceof PropertyAccessor) {
                return ((PropertyAccessor) entry).get(new IndexedTable(source, row));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Object[] added = (Object[]) entry;
        Object value = source.getValue(row, (ColumnKey) added[0]);
        if (value == null) {
            return added.length > 2 ? added[2] : null;
        }
        try {
            return ((ObjectMapper) added[1]).create(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean setValue(int row, ColumnKey key, Object value) {
        Object entry = columns.get(key);
        if (entry == null) {
            return source.setValue(row, key, value);
        }
        Object[] added = entry instanceof Object[] ? (Object[]) entry : null;
        if (added == null || !(added[1] instanceof ValueConverter)) {
            return false;
        }
        return source.setValue(row, (ColumnKey) added[0], ((ValueConverter) added[1]).toNumber(value));
    }

    public final int getRowCount() {
        return source.getRowCount();
    }

    public final boolean hasOutput() {
        return source.hasOutput();
    }

    public final boolean isLocal() {
        return source.isLocal();
    }

    public final Selection getTarget() {
        return source.getTarget();
    }

    public final void addListener(Callback listener) {
        source.addListener(listener);
    }

    public final void removeListener(Callback listener) {
        source.removeListener(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }

    /** Another name a caller uses: the key reads the column, with the default while a row has none. */
    public final void setDefault(ColumnKey key, ColumnKey column, Object defaultValue) {
        put(key, column, defaultValue);
    }
    /** Other names a caller uses (the protection capabilities of ProtectionRules): the table has rows. */
    public final boolean isConfigured() {
        return hasOutput();
    }

    public final int getCount() {
        return getRowCount();
    }

    /** The protection type the key reads on the row. */
    public final wmt.common.framework.ProtectionType getType(int row, ColumnKey key) {
        return (wmt.common.framework.ProtectionType) getValue(row, key);
    }
}
