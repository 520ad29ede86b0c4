/*
 * Accessor whose value is a fixed IndexPredicate built once from this node, the filter and the
 * source. Output, target, listener and activity calls go straight to the source, while setValue is
 * refused and no description is given.
 */
package unnamed;

/**
 * Accessor whose value is a predicate built from a source and a filter.
 */
  public final class ValueNode implements Accessor, Describable {

    final RowSource model;
    final ColumnKey label;
    private final OutputTarget source;
    private final ObjectPredicate filter;

    /**
     * Passes the accessor both as the source and to a new ValueMatcher that serves as the filter.
     */
    public ValueNode(final RowSource model,
                       final ColumnKey label,
                       final Accessor value) {
        this(model, label, value, new ValueMatcher(value));
    }

    public ValueNode(final RowSource model,
                       final ColumnKey label,
                       final OutputTarget source,
                       final ObjectFilter predicate) {
        super();
        this.model = model;
        this.label = label;
        this.source = source;
        // Passing this during construction gives the predicate a reference to the node before its
        // constructor has finished.
        this.filter = new IndexPredicate(this, predicate, source);
    }

    /** {@inheritDoc} */
    public final String getDescription() {
        return null;
    }

    /** {@inheritDoc} */
    public final Object[] getChildren() {
        // Lists the children as label, source and model, in that order.
        return new Object[]{ label, source, model };
    }

    /** {@inheritDoc} */
    public final Object getValue() {
        return filter;
    }


    /** Always evaluates to {@code false}. */
    public final boolean setValue(final Object object) {
        return false;
    }


    /** {@inheritDoc} */
    public final boolean hasOutput() {
        return source.hasOutput();
    }

    /** Always evaluates to {@code false}. */
    public final boolean isLocal() {
        return false;
    }


    /** {@inheritDoc} */
    public final Selection getTarget() {
        return source.getTarget();
    }


    /** {@inheritDoc} */
    public final void addListener(final Callback listener) {
        source.addListener(listener);
    }

    /** {@inheritDoc} */
    public final void removeListener(final Callback listener) {
        source.removeListener(listener);
    }


    /** {@inheritDoc} */
    public final boolean isActive() {
        return source.isActive();
    }
}
