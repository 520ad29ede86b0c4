package unnamed;

/**
 * Names one kind of data to read or plot: a kind, optionally narrowed by a qualifier such as a
 * path or a scope. Keys with equal parts are equal.
 */
public final class DataKey {
    private final Object kind;
    private final Object qualifier;

    public DataKey(Object kind, Object qualifier) {
        Preconditions.checkNoNulls(kind);
        this.kind = kind;
        this.qualifier = qualifier;
    }

    public Object getKind() {
        return kind;
    }

    public Object getQualifier() {
        return qualifier;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DataKey))
            return false;
        DataKey k = (DataKey) o;
        return kind.equals(k.kind) && (qualifier == null ? k.qualifier == null : qualifier.equals(k.qualifier));
    }

    public int hashCode() {
        return kind.hashCode() * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }

    public String toString() {
        return qualifier == null ? String.valueOf(kind) : kind + "/" + qualifier;
    }
}
