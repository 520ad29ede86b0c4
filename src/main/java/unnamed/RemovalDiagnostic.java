/*
 * Adapts a CircuitNode to the ValueHolder7 interface by delegating every value, state and listener
 * call to the wrapped node, so a listener added here is added to the node itself.
 */
package unnamed;

/**
 * The removal diagnostic of a protectable card: the terminal's REMOVAL_DIAGNOSTIC control that
 * disables the card for its removal. It has no bounds.
 */
public final class RemovalDiagnostic implements ValueHolder7 {
    private final CircuitNode control;

    private RemovalDiagnostic(CircuitNode control) {
        this.control = control;
    }

    /**
     * Wraps the given control as it is; each later call reads the node's current state.
     */
    public static RemovalDiagnostic from(CircuitNode control) {
        return new RemovalDiagnostic(control);
    }

    public Object getValue() {
        return control.getValue();
    }

    public void setValue(Object value) {
        control.setValue(value);
    }

    /**
     * Callers must treat null as no lower bound; getHighBound likewise returns null.
     */
    public DecimalValue getLowBound() {
        return null;
    }

    public DecimalValue getHighBound() {
        return null;
    }

    /**
     * Does nothing, so a low bound written here is never read back by getLowBound.
     */
    public void setLowBound(DecimalValue low) {
    }

    public boolean hasOutput() {
        return control.hasOutput();
    }

    public boolean isLocal() {
        return control.isLocal();
    }

    public Selection getTarget() {
        return control.getTarget();
    }

    public void addListener(Callback c) {
        control.addListener(c);
    }

    public void removeListener(Callback c) {
        control.removeListener(c);
    }

    public boolean isActive() {
        return control.isActive();
    }
}
