/*
 * Callback wrapper that runs its delegate only when the source's output state differs from the
 * last recorded value, and records the new value before the delegate runs.
 */
package unnamed;

/**
 * Runs delegate iff value changes.
 */
public final class ChangeTrackingAction implements Callback {
    private final Callback delegate;
    private final OutputTarget source;
    private Boolean lastValue = null;

    public ChangeTrackingAction(OutputTarget source, Callback delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    public void run() {
        if (!Preconditions.equalOrNull(lastValue, BooleanExpression.toBoolean(source.hasOutput()))) {
            lastValue = BooleanExpression.toBoolean(source.hasOutput());
            delegate.run();
        }
    }
}
