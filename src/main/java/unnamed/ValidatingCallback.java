/*
 * Calls handleChange(null, null) on the owner, but only while the owner's model is valid;
 * otherwise the call does nothing.
 */
package unnamed;

final class ValidatingCallback implements Callback
{
    private PerformancePanel2 owner;
    
    ValidatingCallback(final PerformancePanel2 owner) {
        super();
        this.owner = owner;
    }
    
    public final void run() {
        if (this.owner.model.isModelValid()) {
            this.owner.handleChange(null, null);
        }
    }
}
