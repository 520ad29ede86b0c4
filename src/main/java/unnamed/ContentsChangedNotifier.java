package unnamed;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** Tells a ListDataListener that the whole contents of a FilterableListModel changed. */
final class ContentsChangedNotifier implements ListenerCallback {
    private final FilterableListModel model;

    ContentsChangedNotifier(FilterableListModel model) {
        this.model = model;
    }

    public void execute(Object listener) {
        ((ListDataListener) listener).contentsChanged(
                new ListDataEvent(model, ListDataEvent.CONTENTS_CHANGED, 0, model.getSize() - 1));
    }
}
