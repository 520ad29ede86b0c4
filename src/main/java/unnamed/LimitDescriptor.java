package unnamed;

/**
 * The port limits of a DAC backplane (ChannelLimits), kept per backplane type by
 * ServiceStatusComponent.
 */
public interface LimitDescriptor
{
}
