/*
 * Keeps a list of wrapped callbacks and highlights the owner while the list is non-empty; flush
 * runs the current callback first, then fires the list.
 */
package unnamed;

public final class ItemCollection {
    private final ListenerList queue;
    private Switchable owner;
    private Callback current;

    public final Switchable getOwner() {
        return this.owner;
    }

    public final void flush() {
        if (this.current != null) {
            this.current.run();
        }
        this.queue.fire(new ListenerInvoker());
    }

    /**
     * New entries go to the front, and the highlight is switched on only when the list goes from
     * empty to non-empty.
     */
    public final void add(Callback callback) {
        int index = 0;
        boolean hadItems = this.hasItems();
        this.queue.add(index, Manager.getInstance().wrap(callback));
        if ((!hadItems) && (this.hasItems())) {
            this.owner.setHighlighted(true);
        }
    }

    public final void remove(Callback callback) {
        boolean hadItems = this.hasItems();
        // The callback is wrapped again before removal, so it is found only if wrapping the same
        // callback gives an equal entry.
        this.queue.remove(Manager.getInstance().wrap(callback));
        if ((hadItems) && (!this.hasItems())) {
            this.owner.setHighlighted(false);
        }
    }

    public final boolean hasItems() {
        if (this.queue.size() > 0) {
            return true;
        }
        return false;
    }

    public final void setCurrent(Callback current) {
        this.current = current;
    }

    public ItemCollection(Switchable owner) {
        super();
        this.queue = new ListenerList();
        this.owner = owner;
    }
}
