package unnamed;

/**
 * PortSet's combined flag, from its head (the Ethernet type) and the link output (the link
 * mode): true while the set has a type and the link carries a mode, which enables the port
 * toggles of the protection diagram.
 */
final class CombinedSourceFactory implements Evaluator
{
    private final Accessor output;

    CombinedSourceFactory(PortSet ports, Accessor output)
    {
        this.output = output;
    }

    public Object evaluate(Accessor[] args)
    {
        return Boolean.valueOf(args[0].getValue() instanceof EthernetType
                && output.getValue() != wmt.common.framework.SdhMode.NONE);
    }
}
