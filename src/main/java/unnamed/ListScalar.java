/*
 * Holds one element chosen from an IndexedSource. The value is kept in a PublishedValue, whose
 * sources are a SelectionSynchronizer and the list. setValue records the matching position in the
 * list before it stores the value; listeners and children come from the buffer.
 */
package unnamed;

public final class ListScalar implements Accessor, Describable {
    /**
     * Position of the current value in the list, or -1 when the value was not found.
     */
    int index = 0;
    PublishedValue buffer = new PublishedValue();
    final IndexedSource list;

    public ListScalar(IndexedSource list) {
        this.list = list;
        this.buffer.setSourcesFor(new SelectionSynchronizer(this), this.list);
    }

    public final Object getValue() {
        return this.buffer.getValue();
    }

    public final boolean setValue(Object value) {
        // Starts at -1 so a value that is absent leaves it there; the first equal element wins.
        this.index = -1;

        for (int i = 0; i < this.list.getSize(); ++i) {
            if (this.list.getValue(i).equals(value)) {
                this.index = i;
                break;
            }
        }

        return this.buffer.setValue(value);
    }

    public final Selection getTarget() {
        return this.list.getTarget();
    }

    public final boolean hasOutput() {
        // Reports output only when the list has output and is non-empty, and the buffer holds a
        // value.
        return this.list.hasOutput() && this.list.getSize() > 0 && this.buffer.hasValue();
    }

    public final boolean isLocal() {
        return false;
    }

    public final void addListener(Callback callback) {
        this.buffer.addListener(callback);
    }

    public final boolean isActive() {
        // Active whenever the buffer has any listeners.
        return this.buffer.hasListeners();
    }

    public final void removeListener(Callback callback) {
        this.buffer.removeListener(callback);
    }

    public final Object[] getChildren() {
        return this.buffer.getChildren();
    }

    public final String getDescription() {
        return "list scalar";
    }
}
