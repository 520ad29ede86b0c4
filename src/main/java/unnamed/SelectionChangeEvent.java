package unnamed;

/**
 * Tells each listener of a SelectableList that its selection changed. The listeners read the
 * selection from the list; there is no transaction state to hand on.
 */
final class SelectionChangeEvent implements ListenerCallback {
    SelectionChangeEvent(SelectableList list) {
    }

    public void execute(Object listener) {
        ((SelectionListener) listener).onSelection(null);
    }
}
