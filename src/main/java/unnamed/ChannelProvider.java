package unnamed;

/**
 * Anything tied to one port channel: a PortSet port (PortSlot), a port's chart source.
 */
public interface ChannelProvider
{
    PortChannel getChannel();

    default PortChannel getPortChannel() { return getChannel(); }
}
