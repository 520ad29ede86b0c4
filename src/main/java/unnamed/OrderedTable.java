package unnamed;

/**
 * A hash table that keeps its entries in insertion order and shows them through its views.
 */
public interface OrderedTable {
    EntryView entryView();

    KeyView keyView();
}
