package unnamed;

/**
 * A FilteredRowTable's rule for plain tables: a row is unused while its values are empty (none,
 * zero, blank or the 0.0.0.0 address); a freed row keeps what it holds and a new one starts blank.
 */
final class DefaultValueAccessor implements ValueAccessor {
    public final boolean matches(ColumnKey key, Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        String text = value.toString().trim();
        return text.length() == 0 || text.equals("0.0.0.0");
    }

    public final Object getValue(ColumnKey key) {
        return null;
    }

    public final Object getDefault(ColumnKey key) {
        return null;
    }
}
