/*
 * List model over a fixed source collection that shows only the items whose lowercase toString
 * matches a filter. It is itself the selection model and keeps its own single selection. filter
 * rebuilds the visible items, tries to keep the previously selected item selected, clamps the
 * selection into range and then fires a contents-changed event. selectItem, moveSelection and
 * ensureValidSelection all go through selectOnly, which ignores indexes outside the visible list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

final class FilterableListModel extends DefaultListSelectionModel implements ListModel {
    /**
     * Visible subset in source order, rebuilt by each filter call.
     */
    final List items = new ArrayList();
    private final Collection source;
    private final ListenerList listeners = new ListenerList();

    public FilterableListModel(Collection items) {
        this.source = items;
    }

    public final int getSize() {
        return this.items.size();
    }

    public final Object getElementAt(int index) {
        return this.items.get(index);
    }

    public final void addListDataListener(ListDataListener l) {
        // New listeners are inserted at the front of the list.
        this.listeners.add(0, l);
    }

    public final void removeListDataListener(ListDataListener l) {
        this.listeners.remove(l);
    }

    public final void filter(String filter) {
        final String f = filter == null ? "" : filter.toLowerCase();

        // Read before clearing, because getSelectedItem looks the index up in items.
        final Object selected = this.getSelectedItem();
        this.items.clear();

        // Every space-separated word must appear in order, ignoring case: "ab cd" matches like
        // ".*ab.*cd.*". Words are matched as literal text. A null or empty filter gives ".*".
        StringBuffer pattern = new StringBuffer(".*");
        StringTokenizer st = new StringTokenizer(f, " ", false);
        while (st.hasMoreTokens()) {
            pattern.append(Pattern.quote(st.nextToken())).append(".*");
        }

        // Defaults to 0, so the first match is selected when the old selection is filtered out.
        int sel = 0;
        for (Iterator i = this.source.iterator(); i.hasNext();) {
            Object item = i.next();
            String text = item.toString();
            if (text != null && text.toLowerCase().matches(pattern.toString())) {
                this.items.add(item);
                if (item.equals(selected)) {
                    sel = this.items.size() - 1;
                }
            }
        }

        this.selectOnly(sel);
        this.ensureValidSelection();
        this.listeners.fire(
                new ContentsChangedNotifier(this)
        );
    }

    private void selectOnly(int index) {
        // Out-of-range indexes leave the selection untouched, so moveSelection past either end
        // does nothing.
        if (index < 0 || !(index < this.getSize())) {
            return;
        }
        this.setSelectionInterval(index, index);
    }

    public final Object getSelectedItem() {
        int selected = this.getLeadSelectionIndex();
        try {
            // A lead index of -1 or one past the end makes get throw, which is mapped to null.
            return this.items.get(selected);
        } catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }

    public final void selectItem(Object item) {
        int pos = 0;
        // Leaves pos at the index of the first equal item. If nothing matches, pos equals the
        // size, selectOnly ignores it and ensureValidSelection clamps the old selection.
        for (Iterator i = this.items.iterator(); i.hasNext() && !item.equals(i.next()); ++pos) ;

        selectOnly(pos);
        ensureValidSelection();
    }

    private void ensureValidSelection() {
        int selected = this.getLeadSelectionIndex();
        // With no items nothing changes, because selectOnly ignores -1.
        if (this.getSize() <= 0) {
            this.selectOnly(-1);
        } else if (selected > this.getSize() - 1) {
            this.selectOnly(this.getSize() - 1);
        } else if (selected < 0) {
            this.selectOnly(0);
        }
    }

    public final void moveSelection(int delta) {
        int selected = this.getLeadSelectionIndex();
        this.selectOnly(selected + delta);
    }
}
