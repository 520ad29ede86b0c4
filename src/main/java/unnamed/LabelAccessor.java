package unnamed;

/** A read-only column computed from another column of each row through a converter (a row's label from its index). */
final class LabelAccessor implements PropertyAccessor {
    private final ColumnKey column;
    private final ObjectMapper label;

    LabelAccessor(ColumnKey column, ObjectMapper label) {
        this.column = column;
        this.label = label;
    }

    public final Object get(Instance row) throws java.lang.reflect.InvocationTargetException, IllegalAccessException,
            InstantiationException, UnknownEncodingException {
        Object value = row.getValueAt(column);
        return value == null ? null : label.create(value);
    }

    public final boolean accepts(Instance row, Object value) {
        return false;
    }
}
