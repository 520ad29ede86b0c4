package unnamed;

/**
 * Forwards objects to the owning panel's table.
 */
public class RowDispatcher {

    final CircuitBundlePanel target;

    /**
     * Dispatches the object to the target panel's table with code 1.
     */
    public void forwardEvent(Object dataSource) {
        target.table.dispatch(1, dataSource);
    }

    /** Another name a caller (RangeTrimmer) uses for forwardEvent. */
    public void forward(Object value) {
        forwardEvent(value);
    }

    RowDispatcher(CircuitBundlePanel source) {
        this.target = source;
    }
}
