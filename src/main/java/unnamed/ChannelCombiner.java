package unnamed;

/**
 * PortSet's output: of the summed port outputs, only what the connected ports carry (a port
 * that is not active adds nothing).
 */
final class ChannelCombiner implements Evaluator
{
    private final PortSet ports;

    ChannelCombiner(PortSet ports)
    {
        this.ports = ports;
    }

    public Object evaluate(Accessor[] args)
    {
        DecimalValue total = new DecimalValue(0.0D);
        PortSlot[] connected = ports.getConnectedPorts();
        for (int i = 0; i < connected.length; i++)
        {
            total = total.add((DecimalValue) connected[i].getOutput().getValue());
        }
        return total;
    }
}
