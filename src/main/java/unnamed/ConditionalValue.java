package unnamed;

/**
 * Evaluates to the <em>then-clause</em> if the <em>condition</em> is
 * <code>true</code>, and the <em>not-then-clause</em> if the condition is
 * <code>false</code>.
 */
public final class ConditionalValue
    implements ArgumentProcessor,Evaluator
{
    /**
     * Selects the &ldquo;then&rdquo; or &ldquo;not-then&rdquo; value given
     * the <i>condition</i>.
     */
    public final Object evaluate(Accessor[] childValues)
    {
        assert childValues.length == 3;

        // Child 0 must hold a non-null Boolean or this throws; the assert checks the count only
        // when assertions are enabled.
        if (((Boolean)childValues[0].getValue()).booleanValue()) {
            return childValues[1].getValue();
        }
        else {
            return childValues[2].getValue();
        }
    }

    /**
     * Sets the &ldquo;not-then&rdquo; value, and also the
     * &ldquo;then&rdquo; value when the condition is <code>true</code>.
     */
    public final void process(Object newValue, Accessor[] childValues)
    {
        assert childValues.length == 3;

        // A value set while the condition is true goes to both clauses, so flipping the condition
        // later shows the same value.
        if (((Boolean)childValues[0].getValue()).booleanValue()) {
            childValues[1].setValue(newValue);
        }

        childValues[2].setValue(newValue);
    }
}
