package unnamed;

/**
 * An entry listed in a sorted table; its sort key tells its kind.
 */
public interface SortableEntry {
    ValueContext getSortKey();
}
