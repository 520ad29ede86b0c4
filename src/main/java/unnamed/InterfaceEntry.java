package unnamed;

/**
 * A network interface of the terminal: its kind (context), its name, and the key it is filed
 * under, which the resolver makes from both. Entries sort by name; an inactive entry is stale.
 */
public final class InterfaceEntry implements SortableEntry, Comparable {
    private ValueContext context;
    private String name;
    private final ValueResolver resolver;
    private boolean active = true;

    public InterfaceEntry(ValueContext context, String name, ValueResolver resolver) {
        this.context = context;
        this.name = name;
        this.resolver = resolver;
    }

    public Object getKey() {
        return resolver.resolve(context, name);
    }

    public ValueContext getContext() {
        return context;
    }

    public void setContext(ValueContext context) {
        this.context = context;
    }

    public ValueContext getSortKey() {
        return context;
    }

    public Object getKind() {
        return context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isValid() {
        return active;
    }

    public int compareTo(Object o) {
        return name.compareTo(((InterfaceEntry) o).name);
    }

    public String toString() {
        return name;
    }
}
