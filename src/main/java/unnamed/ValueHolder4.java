/*
 * Accessor backed by a private PublishedValue seeded with the constructor's value; reads, writes
 * and listener registration go straight to that delegate.
 */
package unnamed;

public final class ValueHolder4 implements Accessor
{
    private PublishedValue delegate;
    
    public ValueHolder4(final Object value) {
        this.delegate = new PublishedValue();
        this.delegate.setValue(value);
    }
    
    public final Object getValue() {
        return this.delegate.getValue();
    }
    
    public final boolean setValue(final Object o) {
        return this.delegate.setValue(o);
    }
    
    /**
     * Reports output only while the delegate holds a value.
     */
    public final boolean hasOutput() {
        return this.delegate.hasValue();
    }
    
    /**
     * Always reports a non-local accessor.
     */
    public final boolean isLocal() {
        return false;
    }
    
    /**
     * Returns the delegate's error selection as the target.
     */
    public final Selection getTarget() {
        return this.delegate.getErrors();
    }
    
    public final void addListener(final Callback callback) {
        this.delegate.addListener(callback);
    }
    
    public final void removeListener(final Callback callback) {
        this.delegate.removeListener(callback);
    }
    
    /**
     * Active exactly while the delegate has at least one listener registered.
     */
    public final boolean isActive() {
        return this.delegate.hasListeners();
    }
}
