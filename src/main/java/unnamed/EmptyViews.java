package unnamed;

import java.util.Iterator;

/**
 * The shared view and iterator of an empty table. The view lies over a table of its own that
 * nothing adds to, so it stays empty.
 */
public final class EmptyViews {
    public static final LinkedEntryView EMPTY_VIEW = new LinkedEntryView(new SerializableLinkedHashTable());

    public static final Iterator EMPTY_ITERATOR = EmptyIterators.EMPTY_ITERATOR;

    private EmptyViews() {
    }
}
