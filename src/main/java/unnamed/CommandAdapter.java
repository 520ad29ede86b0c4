/*
 * Callback whose run asks a lazy publisher to refresh its listeners. The static factories build
 * command accessors from an owner. createCombinedCommand joins an OTDR capability accessor and the
 * command id accessor in a composite value through a combined command evaluator.
 */
package unnamed;

/**
 * Callback that refreshes the listeners of a lazy publisher.
 */
public class CommandAdapter
    implements Callback
{
    /**
     * Set only by the package-private constructor; the public no-argument constructor leaves it
     * null.
     */
    private LazyPublisher listener;

    public final void run()
    {
        listener.refreshListeners();
    }

    CommandAdapter(
        LazyPublisher lazyValue)
    {
        this.listener = lazyValue;
    }

    public CommandAdapter()
    {
    }

    /**
     * Creates the accessor for the command id.
     */
    public static Accessor createAutoCommand(
        Owner provider)
    {
        Accessor acc = provider.createValue(
            new ModelIdentifier(ComponentKind.COMMAND_ID, ColorKey.PRIMARY),
            wmt.common.framework.ComponentContext.DEFAULT,
            false,
            new HistoryClearFilterFactory());

        return acc;
    }

    public static Accessor createCombinedCommand(Owner provider)
    {
        Accessor otdrCapAccessor =
            provider.createValue(
                new ModelIdentifier(
                    ComponentKind.OTDR_CAPABILITY,
                    ColorKey.PRIMARY
                ),
                wmt.common.framework.ComponentContext.DEFAULT,
                false,
                new ModelValueConverter());

        Accessor cmdIdAccessor =
            createAutoCommand(provider);

        // The composite has output only while both child accessors have output; until then it
        // clears its value.
        return new CompositeValue(
            otdrCapAccessor,
            new CombinedCommandEvaluator(),
            cmdIdAccessor);
    }
}
