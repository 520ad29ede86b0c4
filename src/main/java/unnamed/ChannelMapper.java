package unnamed;

/**
 * A channel port's trunk value: its radio value while it has one, else its channel condition.
 */
final class ChannelMapper implements Evaluator
{
    private final TrunkModel owner;
    private final Accessor radioValue;

    ChannelMapper(TrunkModel owner, Accessor radioValue)
    {
        this.owner = owner;
        this.radioValue = radioValue;
    }

    public final Object evaluate(Accessor[] args)
    {
        if (radioValue.hasValue())
            return radioValue.getValue();
        return owner.third.hasValue() ? owner.third.getValue() : null;
    }
}
