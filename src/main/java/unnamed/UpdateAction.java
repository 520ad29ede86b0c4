package unnamed;

/**
 * Action to update the model.
 */
final class UpdateAction implements Callback
{
    private KeyedValue source;

    /**
     * Constructor.
     *
     * @param model The model to update.
     */
    UpdateAction(final KeyedValue model)
    {
        this.source = model;
    }

    public final void run()
    {
        // A missing input and a null entry for the key are treated alike: the output is cleared.
        Object value = null;
        if (source.input.hasValue())
        {
            value = source.input.get(source.key);
        }

        if (value == null)
        {
            // Reset runs only when input exists but gives null and output is empty; clear always
            // follows.
            if (!source.output.hasValue() && source.input.hasValue())
            {
                source.output.reset();
            }

            source.output.clear();
        }
        else
        {
            source.output.matches(value);
        }
    }
}
