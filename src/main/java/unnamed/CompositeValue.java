package unnamed;

/**
 * An accessor whose value is computed by an evaluator from its child
 * accessors. Values set on it are passed back to the children through an
 * argument processor.
 */
public class CompositeValue implements Accessor, Describable
{
    private final Accessor[]     children;
    private final Evaluator      combiner;
    private final ArgumentProcessor      combinerState;
    private final PublishedValue valueHolder;

    private boolean enabled = true;

    /**
     * The value is cleared unless every child is complete; otherwise it is the evaluator's result.
     * Any Throwable is printed and reported, and the published value stays as it was.
     */
    final void refresh()
    {
        try {

            //  Are we in a complete state?

            boolean complete = true;
            // Stops at the first incomplete child; with no children the value counts as complete.
            for (int i = 0; i < children.length; i++) {
                if (!children[i].hasOutput()) {
                    complete = false;
                    break;
                }
            }

            if (!complete) {
                valueHolder.clearValue();
            }

            //  If we are complete, then attempt to calculate new results.

            else {
                Object result;
                if (!enabled) {
                    // Republish the previously published value unchanged.
                    result = valueHolder.getValue();
                }
                else {
                    long millis = System.currentTimeMillis();
                    result = combiner.evaluate(children);
                    millis = System.currentTimeMillis() - millis;
                }

                // A null result clears the value, so isComplete turns false instead of null being
                // published.
                if (result != null) {
                    valueHolder.setValue(result);
                }
                else {
                    valueHolder.clearValue();
                }
            }
        }

        catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(this);
        }
    }

    /**
     * Targets are converted with toValues, so the children keep the order of the targets.
     */
    public CompositeValue(
        final Evaluator      combiner,
        final OutputTarget... targets)
    {
        this(combiner, toValues(targets));
    }

    public CompositeValue(
        final Evaluator      combiner,
        final ArgumentProcessor      combinerState,
        final OutputTarget... targets)
    {
        this(CompositeValue.toValues(targets), combiner, combinerState);
    }

    /**
     * Child order follows the accessor arguments alone; where the combiner sits among them does
     * not change it.
     */
    public CompositeValue(
        final Accessor first,
        final Evaluator      combiner,
        final Accessor second)
    {
        this(new Accessor[] {first, second}, combiner);
    }

    public CompositeValue(
        final Accessor childA,
        final Evaluator      combiner)
    {
        this(new Accessor[] {childA}, combiner);
    }

    public CompositeValue(
        final Evaluator      combiner,
        final Accessor... children)
    {
        this(children, combiner);
    }

    public CompositeValue(
        final Accessor     first,
        final Evaluator    combiner,
        final Accessor     second,
        final Accessor     third)
    {
        this(new Accessor[] {first, second, third}, combiner);
    }

    public CompositeValue(
        final Accessor first,
        final Accessor second,
        final Evaluator    combiner)
    {
        this(new Accessor[] {first, second}, combiner);
    }

    public CompositeValue(
        final Accessor     first,
        final Accessor     second,
        final Accessor     third,
        final Evaluator    combiner)
    {
        this(new Accessor[] {first, second, third}, combiner);
    }

    /**
     * Uses the combiner as its own combiner state processor when it is one;
     * otherwise a {@link NonInvertibleOperator} is used.
     */
    public CompositeValue(
        final Accessor[] children,
        final Evaluator      combiner)
    {
        this(
                children,
                combiner,
                combiner instanceof ArgumentProcessor ? (ArgumentProcessor)combiner :
                    new NonInvertibleOperator());
    }

    public CompositeValue(
        final Accessor[] children,
        final Evaluator      combiner,
        final ArgumentProcessor      combinerState)
    {
        Manager.current().register(new ValueRegistration(this));

        this.children      = children;
        this.combiner      = combiner;
        this.combinerState = combinerState;
        this.valueHolder   =
                new PublishedValue(
                    children,
                    new ValueHandlerWrapper(
                        this, new ValueChangeHandler(this)));

        // With no children nothing can be incomplete, so the value is computed once here; a null
        // array skips this call.
        if (children != null && children.length == 0) {
            refresh();
        }
    }

    public final Object getValue()
    {
        return valueHolder.getValue();
    }

    /**
     * Whether the value computed from the constituent values is valid. A
     * valid state requires that all dependencies are valid and that the
     * combiner is able to complete successfully.
     */
    public final boolean hasOutput()
    {
        return valueHolder.hasValue();
    }
    
    /**
     * Sets the value of the composite by handing it to the combiner state
     * processor for the children, then recalculates.
     *
     * @return <code>false</code> if the value equals the current one.
     */
    public final boolean setValue(final Object unprocessedValue)
    {
        // An unchanged value is neither processed nor recalculated, and false is returned.
        if (!Preconditions.equalOrNull(valueHolder.getValue(), unprocessedValue)) {
            Manager.begin();
                
            // The finally block still calls end when the processor throws; refresh is then skipped
            // and the exception propagates to the caller.
            try {
                combinerState.process(unprocessedValue, children);
            }
            finally {
                Manager.end();
            }

            refresh();

            return true;
        }
        else {
            return false;
        }
    }

    public String getDescription()
    {
        return TextUtil.simpleClassName(combiner);
    }

    public final void addListener(Callback l)
    {
        valueHolder.addListener(l);
    }

    public final void removeListener(Callback l)
    {
        valueHolder.removeListener(l);
    }

    public final boolean isActive()
    {
        return valueHolder.isActive();
    }

    public final boolean isLocal()
    {
        return valueHolder.isSourceInError();
    }

    public final Selection getTarget()
    {
        return valueHolder.getErrors();
    }

    public Object[] getChildren()
    {
        return children;
    }

    public String toString()
    {
        return valueHolder.toString();
    }

    /**
     * Targets that already implement Accessor are reused as they are; others are wrapped. The
     * result keeps the length and order of targets, and a null array throws NullPointerException.
     */
    public static Accessor[] toValues(final OutputTarget[] targets)
    {
        final Accessor[] result = new Accessor[targets.length];

        for (int i = 0; i < result.length; i++) {
            if (targets[i] instanceof Accessor) {
                result[i] = (Accessor)targets[i];
            }
            else {
                result[i] = new ValueWrapper(targets[i]);
            }
        }

        return result;
    }
}
