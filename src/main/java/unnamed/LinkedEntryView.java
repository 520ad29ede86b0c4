package unnamed;

/**
 * The entries of a LinkedHashTable, in insertion order; the table also gives it as its key view.
 */
public final class LinkedEntryView extends EntryView implements KeyView {
    public LinkedEntryView(LinkedHashTable table) {
        super(table);
    }
}
