/*
 * Combines several output targets into one boolean accessor. Each operator is used directly when
 * it is already an Accessor and wrapped otherwise. All of them go to a PublishedValue together
 * with an EnableStateUpdater. The node's value and its target both follow the delegate's
 * hasOutput, and writing the value is unsupported.
 */
package unnamed;

public final class CompositeNode implements Accessor, Describable
{
    final PublishedValue delegate;
    
    public CompositeNode(OutputTarget... operators)
    {
        Accessor[] accessors = new Accessor[operators.length];
        int i = 0;
        for (int k = operators.length; i < k; i++)
        {
            OutputTarget operator = operators[i];
            // Each wrapped or cast accessor keeps the index of its operator, so positions line up
            // with the arguments.
            if (operator instanceof Accessor)
                accessors[i] = (Accessor)operator;
            else
                accessors[i] = new ValueWrapper(operator);
        }

        delegate = new PublishedValue(accessors, new EnableStateUpdater(this, accessors));
    }

    public final boolean hasOutput()
    {
        return delegate.hasOutput();
    }
    
    public final boolean isLocal()
    {
        return delegate.isLocal();
    }
    
    public final Selection getTarget()
    {
        // While the delegate has output the node reports no selection; only otherwise is the
        // delegate's target passed on.
        if (delegate.hasOutput())
            return Selection.NONE;
        else
            return delegate.getTarget();
    }
    
    public final void addListener(Callback c)
    {
        delegate.addListener(c);
    }
    
    public final void removeListener(Callback c)
    {
        delegate.removeListener(c);
    }
    
    public final boolean isActive()
    {
        return delegate.isActive();
    }
    
    public final String getDescription()
    {
        return null;
    }
    
    public final Object[] getChildren()
    {
        return delegate.getChildren();
    }
    
    public final boolean setValue(Object obj)
    {
        throw new UnsupportedOperationException();
    }
    
    public final Object getValue()
    {
        // The value is the delegate's hasOutput turned into a boolean value, so it changes
        // whenever that output state does.
        return BooleanExpression.toBoolean(delegate.hasOutput());
    }
    
    static 
    {
        new Object();
    }
}
