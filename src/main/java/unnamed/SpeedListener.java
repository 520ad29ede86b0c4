package unnamed;

/**
 * An Ethernet port's trunk value from its speed, duplex and radio value: the radio value while it
 * has one, else the speed.
 */
final class SpeedListener implements Evaluator
{
    private final TrunkModel owner;

    SpeedListener(TrunkModel owner)
    {
        this.owner = owner;
    }

    /** args: speed, duplex, radio value. */
    public final Object evaluate(Accessor[] args)
    {
        if (args[2].hasValue())
            return args[2].getValue();
        return args[0].hasValue() ? args[0].getValue() : null;
    }
}
