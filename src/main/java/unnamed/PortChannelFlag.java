package unnamed;

/**
 * A port channel's part in the bridge (ProtectionLimits' lower limit, which ControlPanelSet ORs
 * into the bridge's enabled flag): on while its limit entry is other than the codec's default
 * (code 0), or while it is the bridge's root port.
 */
final class PortChannelFlag implements Evaluator
{
    /** args: the limit entry, the root-port flag. */
    public final Object evaluate(Accessor[] args)
    {
        EncodedEnum entry = (EncodedEnum) args[0].getValue();
        return BooleanExpression.toBoolean(entry.getEncoding() != 0 || ((Boolean) args[1].getValue()).booleanValue());
    }
}
