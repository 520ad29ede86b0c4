package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * Whether a channel is there to gate on: the general status is loaded and the channel is a radio
 * channel or an aggregation.
 */
final class ChannelModeFilter extends ModelConverter
{
    private final PortChannel channel;

    ChannelModeFilter(PortChannel channel)
    {
        this.channel = channel;
    }

    public Object convert(ValidatableModel model)
    {
        return Boolean.valueOf(model != null && model.isModelValid() && (channel.isChannel() || channel.isAggregation()));
    }
}
