package unnamed;

/**
 * Publishes an ErrorCheckedOperand's value: the inner value, or the owner's stand-in value while
 * the inner operand has a masked error.
 */
final class ErrorFixFunction implements Callback
{
    private final ErrorCheckedOperand owner;

    ErrorFixFunction(ErrorCheckedOperand owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        if (owner.inner.hasOutput())
        {
            owner.fixer.setValue(owner.inner.getValue());
        }
        else if (owner.hasMaskedError() && owner.context != null)
        {
            owner.fixer.setValue(owner.context);
        }
        else
        {
            owner.fixer.clearValue();
        }
    }
}
