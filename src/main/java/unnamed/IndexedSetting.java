package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * An item source holding no items yet, at a given selected index; it never changes, so no
 * listener is kept.
 */
final class IndexedSetting implements ItemSource {
    private final int index;

    IndexedSetting(int index) {
        this.index = index;
    }

    public Object getItem(int i) {
        throw new IndexOutOfBoundsException("no item " + i);
    }

    public int getCount() {
        return 0;
    }

    public int getSelectedIndex() {
        return index;
    }

    public int getVisibleCount() {
        return 0;
    }

    public Collection getItems() {
        return Collections.EMPTY_LIST;
    }

    public void addListener(Callback c) {
    }

    public void removeListener(Callback c) {
    }

    public boolean isActive() {
        return false;
    }
}
