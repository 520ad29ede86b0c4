package unnamed;

/**
 * A spinner's value binding that also follows the ranged value's range: the range is applied
 * before the value, and its listener comes and goes with the binding.
 */
final class EventN extends BindingManager.ValueBinding
{
    private final EventL rangeListener;
    private final RangedDecimalValue source;

    EventN(BindingManager manager, ManagedValue value, ValueField field, EventL rangeListener,
           RangedDecimalValue source)
    {
        super(value, field);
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
