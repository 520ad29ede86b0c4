/*
 * Presents another IndexedSource through a ValueConverter. Reads pass the delegate's value through
 * converter.create, and writes pass the caller's value through converter.toNumber before it
 * reaches the delegate. Size, output, locality and target queries go straight to the delegate.
 * Listeners are kept in a PublishedValue built over the delegate, and the static fireChanged lets
 * package code notify them.
 */
package unnamed;

public final class CachedList implements IndexedSource {

    private final IndexedSource delegate;
    /**
     * Built with a HwRefreshCallback over this list; isActive reports true only while it holds
     * listeners.
     */
    final PublishedValue listeners;
    private final ValueConverter converter;

    public CachedList(IndexedSource delegate, ValueConverter converter) {
        this.delegate = delegate;
        this.converter = converter;
        listeners = new PublishedValue(delegate, new HwRefreshCallback(this));
    }

    public final Object getValue(int i) {
        // Any exception from the delegate or the converter is printed and the method returns null
        // instead of throwing, so callers must treat null as a failed read.
        try {
            return converter.create(delegate.getValue(i));
        } catch(Exception e) {
            Exception error = e;
            e.printStackTrace();
        }
        return null;
    }

    public final boolean setValue(int index, Object value) {
        return delegate.setValue(index, converter.toNumber(value));
    }

    public final int getSize() {
        return delegate.getSize();
    }

    public final boolean hasOutput() {
        return delegate.hasOutput();
    }

    public final boolean isLocal() {
        return delegate.isLocal();
    }

    public final Selection getTarget() {
        return delegate.getTarget();
    }

    public final void addListener(Callback callback) {
        listeners.addListener(callback);
    }

    public final void removeListener(Callback callback) {
        listeners.removeListener(callback);
    }

    public final boolean isActive() {
        return listeners.hasListeners();
    }

    static void fireChanged(CachedList list) {
        CachedList alias = list;
        list.listeners.fireChanged();
    }
}
