package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Whether a port channel's port is there to gate on: the port model is loaded and the channel is
 * a port.
 */
final class PortModeFilter extends ModelConverter
{
    private final PortChannel channel;

    PortModeFilter(PortChannel channel)
    {
        this.channel = channel;
    }

    public Object convert(ValidatableModel model)
    {
        return Boolean.valueOf(model != null && model.isModelValid() && channel.isPort());
    }
}
