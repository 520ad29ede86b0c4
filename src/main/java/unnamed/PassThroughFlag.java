package unnamed;

/**
 * Whether traffic passes through a backplane port: only the C ports do, while the terminal has
 * its C ports enabled.
 */
final class PassThroughFlag
{
    static Accessor create(Scope scope, PortType port)
    {
        return port.isPassThrough() ? ChannelModel2.createSynchChannelSizes(scope) : ConstantValue.FALSE;
    }
}
