/*
 * Looks up source.value in source.model when the model has a value. A null result clears events,
 * resetting them first if only the model has a value; any other result goes to events.matches.
 */
package unnamed;

/**
 * Action to update the model.
 */
final class UpdateAction implements Callback
{
    private ObservableNode source;

    /**
     * Constructor.
     *
     * @param model The model to update.
     */
    UpdateAction(final ObservableNode model)
    {
        this.source = model;
    }

    public final void run()
    {
        Object value = null;
        if (source.model.hasValue())
        {
            value = source.model.get(source.value);
        }

        if (value == null)
        {
            if (!source.events.hasValue() && source.model.hasValue())
            {
                source.events.reset();
            }

            source.events.clear();
        }
        else
        {
            source.events.matches(value);
        }
    }
}
