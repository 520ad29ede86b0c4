/*
 * An Accessor for one fixed slot of an IndexedSource. Reads and writes go to the source at that
 * index, and output, locality and target queries pass straight through to the source. Listeners
 * are held in a PublishedValue built over the source.
 */
package unnamed;

public final class IndexedValue implements Accessor, Describable
{
    private final IndexedSource model;
    private final int index;
    final PublishedValue listeners;
    
    public IndexedValue(final IndexedSource model, final int index) {
        super();
        this.model = model;
        this.index = index;
        // The PublishedValue watches the model and is given a ControllerRefresher for this value.
        this.listeners = new PublishedValue(model, new ControllerRefresher(this));
    }
    
    public final Object getValue() {
        return this.model.getValue(this.index);
    }
    
    public final boolean setValue(final Object o) {
        return this.model.setValue(this.index, o);
    }
    
    public final boolean hasOutput() {
        return this.model.hasOutput();
    }
    
    public final boolean isLocal() {
        return this.model.isLocal();
    }
    
    public final Selection getTarget() {
        return this.model.getTarget();
    }
    
    public final void addListener(final Callback callback) {
        this.listeners.addListener(callback);
    }
    
    public final void removeListener(final Callback callback) {
        this.listeners.removeListener(callback);
    }
    
    public final boolean isActive() {
        // Active means at least one listener is registered through this value.
        return this.listeners.hasListeners();
    }
    
    public final String getDescription() {
        // For example, index 3 gives " index 3", with a leading space.
        return new StringBuffer().append(" index ").append(this.index).toString();
    }
    
    public final Object[] getChildren() {
        // The only child is the backing source.
        return new ChangeNotifier[] { this.model };
    }
}
