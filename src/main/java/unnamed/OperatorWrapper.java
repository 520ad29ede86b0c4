/*
 * Exposes the result of the Operation held by an operand accessor as a value of its own, stored in
 * a PublishedValue delegate. The delegate takes the operand as an input with the onChange callback
 * and, once the operand has an Operation, takes each of that operation's operands as an input with
 * onRemove. rebindInputs rebuilds this input list when it no longer matches and then recomputes
 * through evaluate. Writes go the other way: setValue asks the operation to invert the new value
 * inside a Manager batch and then re-evaluates. Most of the remaining Accessor methods forward to
 * the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OperatorWrapper implements Accessor, Describable {
    final PublishedValue delegate = new PublishedValue();
    final Accessor operand;

    Callback onChange = new OperandRebinder(this);

    Callback onRemove = new ActionTrigger(this);

    /**
     * Creates a new strategy item.
     *
     * @param op the strategy to execute
     */
    public OperatorWrapper(Accessor op) {
        this.operand = op;
        // At first the operand is the only input. The operation's own operands are added later by
        // rebindInputs.
        delegate.setInput(operand, onChange);
    }

    /**
     * Recomputes the value from the operation, or invalidates it when
     * the inputs are not ready.
     */
    protected final void evaluate() {
        // The value is invalidated unless three things hold: the delegate's inputs are ready,
        // every operand of the operation is available, and operate returns a non-null result.
        if (delegate.inputsReady()) {
            if (!ErrorUtils.allAvailable(((Operation) operand.getValue()).getOperands())) {
                delegate.invalidate();

                return;
            }

            Object strategy;

            if ((strategy = ((Operation) operand.getValue()).operate()) != null) {
                delegate.setValue(strategy);

                return;
            }

            delegate.invalidate();
        } else {
            delegate.invalidate();
        }
    }

    /**
     * Compares the bound inputs with operand, then its operands when ready, then the extra inputs.
     * List.equals is order-sensitive, so this order must match the binding in rebindInputs.
     */
    private boolean matchesInputs(ChangeNotifier... inputs) {
        // For example, operand A whose operation has operands B and C gives want = [A, B, C]. This
        // matches only when the delegate's inputs are exactly A, B, C in that order.
        List have = Arrays.asList(delegate.getInputs());

        // using an array list because it allows insertion and append
        List want = new ArrayList(Arrays.asList(new Accessor[] {
                            operand
                        }));

        if (operand.hasOutput()) {
            Operation value = (Operation) operand.getValue();
            OutputTarget[] operands = value.getOperands();

            want.addAll(Arrays.asList(operands));
        }

        want.addAll(Arrays.asList(inputs));

        return have.equals(want);
    }

    public final Object getValue() {
        return delegate.getValue();
    }

    public final boolean setValue(Object value) {
        Preconditions.equalOrNull(delegate.getValue(), value);

        Operation strategy = (Operation) operand.getValue();

        // The inverse write and the recomputation run inside one Manager batch, and the finally
        // block ends the batch even when inverse throws.
        Manager.beginBatch();

        try {
            strategy.inverse(value);
            evaluate();
        } finally {
            Manager.endBatch();
        }

        // Returns true whenever inverse and evaluate complete without throwing.
        return true;
    }

    public final boolean hasOutput() {
        return delegate.hasOutput();
    }

    public final boolean isLocal() {
        // This reports local only while the operand has an output and the delegate reports it as
        // invertible.
        if (operand.hasOutput()) {
            return delegate.isInvertible();
        } 

        return false;
    }

    public final Selection getTarget() {
        return delegate.getTarget();
    }

    public final void addListener(Callback l) {
        delegate.addListener(l);
    }

    public final void removeListener(Callback l) {
        delegate.removeListener(l);
    }

    public final boolean isActive() {
        return delegate.isActive();
    }

    public final Object[] getChildren() {
        return delegate.getChildren();
    }

    public final String getDescription() {
        return "strategy";
    }

    public final String toString() {
        return delegate.toString();
    }

    static void rebindInputs(OperatorWrapper wrapper) {
        if (wrapper.operand.hasOutput()) {
            OutputTarget[] operands = ((Operation) wrapper.operand.getValue()).getOperands();

            // When the inputs already match, only an operation with no operands is re-evaluated.
            // No input change can trigger such an operation, so this is where it gets evaluated.
            if (wrapper.matchesInputs(new ChangeNotifier[0])) {
                if (operands.length == 0) {
                    wrapper.evaluate();
                }

                return;
            }

            // The list is built in the order matchesInputs expects: the operand paired with
            // onChange first, then the operands wrapped with onRemove.
            List inputs = new ArrayList();

            inputs.add(new KeyPair(wrapper.operand, wrapper.onChange));
            inputs.addAll(Arrays.asList(PublishedValue.wrapSources(operands, wrapper.onRemove)));
            wrapper.delegate.setInputs(inputs);
            wrapper.evaluate();
        } else {
            // Without an operation, the inputs fall back to just the operand, and the value is
            // invalidated in either case.
            if (!wrapper.matchesInputs(new ChangeNotifier[0])) {
                wrapper.delegate.setInput(wrapper.operand, wrapper.onChange);
            }

            wrapper.delegate.invalidate();
        }
    }
}
