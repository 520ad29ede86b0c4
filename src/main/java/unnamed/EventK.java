package unnamed;

/**
 * A spinner's number binding that also follows the model's range: the range is applied before
 * the value, and its listener comes and goes with the binding.
 */
final class EventK extends ManagedNumberField
{
    private final EventJ rangeListener;
    private final DecimalModel source;

    EventK(BindingManager manager, DecimalModel model, ValueField field, boolean formatted,
           EventJ rangeListener, DecimalModel source)
    {
        super(model, field, formatted);
        this.rangeListener = rangeListener;
        this.source = source;
    }

    public final void attach()
    {
        rangeListener.update();
        source.addManagedObjectChangeListener(rangeListener);
        super.attach();
    }

    public final void detach()
    {
        super.detach();
        source.removeManagedObjectChangeListener(rangeListener);
    }
}
