package unnamed;

/**
 * The RFU's power values at a link's scope: the calibration offset set for its forward power
 * (first) and the forward power it reads (second), the reading the offset calibrates.
 */
final class SignalSources
{
    private SignalSources()
    {
    }

    /** Both values are read from the scope; the channel (the caller's 4) selects nothing here. */
    static Pair forChannel(Scope scope, int channel)
    {
        return Pair.create(scope.fetch(Attributes2.POWER_OFFSET), scope.fetch(Attributes2.FORWARD_POWER));
    }
}
