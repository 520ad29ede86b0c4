/*
 * Wraps another Accessor. Writes go straight to it, while values, output state and listeners go
 * through a PublishedValue built from the inner accessor and an ErrorFixFunction given this
 * wrapper. The mask decides which errors on the inner target count, and a counted error makes
 * getTarget report Selection.NONE.
 */
package unnamed;

/**
 * Wraps an operand and reports the errors matching a mask as handled
 */
public final class ErrorCheckedOperand implements Accessor, Describable
{
    final Object context;
    /**
     * Zero counts any error; a nonzero mask asks the target for hasError with that mask.
     */
    private final short errorMask;
    final Accessor inner;
    final PublishedValue fixer;


    public ErrorCheckedOperand(Accessor inner, Object owner)
    {
        this(inner, (short) 0, owner);
    }

    public ErrorCheckedOperand(Accessor inner, short errorMask, Object owner)
    {

        this.inner     = inner;
        this.errorMask = errorMask;
        context         = owner;
        fixer = new PublishedValue(inner, new ErrorFixFunction(this));
    }

    /**
     * No errors gives false; with errors, a zero mask gives true and any other mask gives the
     * target's answer for it.
     */
    final boolean hasMaskedError()
    {
        Selection status = inner.getTarget();

        if(status.hasErrors())
        {
            if (errorMask != 0)
            {
                return status.hasError(errorMask);
            }
        }
        else
        {
            return false;
        }

        return true;
    }

    public final Object getValue()
    {
        return fixer.getValue();
    }

    public final boolean setValue(Object newValue)
    {
        return inner.setValue(newValue);
    }

    public final Selection getTarget()
    {
        return hasMaskedError() ? Selection.NONE : inner.getTarget();
    }

    public final boolean hasOutput()
    {
        return fixer.hasOutput();
    }

    public final boolean isLocal()
    {
        return false;
    }

    public final void addListener(Callback callback)
    {
        fixer.addListener(callback);
    }

    public final boolean isActive()
    {
        return fixer.isActive();
    }

    public final void removeListener(Callback listener)
    {
        fixer.removeListener(listener);
    }

    public final String toString()
    {
        // The context object appears in the text only when the inner accessor has no output and
        // its target has errors.
        if (inner.hasOutput())
        {
            return inner.toString();
        }
        else if (inner.getTarget().hasErrors())
        {
            return "Error using: " + context;
        }
        else
        {
            return inner.toString();
        }
    }

    public final Object[] getChildren()
    {
        return new Object[]{inner};
    }

    public final String getDescription()
    {
        // Output is checked first, so an inner accessor with output reads as No Error even if its
        // target has errors.
        if (inner.hasOutput())
        {
            return "No Error";
        }
        else if (hasMaskedError())
        {
            return "Has Error";
        }
        else
        {
            return "Error Fixer";
        }
    }
}
