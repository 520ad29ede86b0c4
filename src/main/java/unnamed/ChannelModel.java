package unnamed;

import java.util.Collection;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceInterface;

/**
 * Service for channels between pairs of endpoints. A ComponentContext identifies a channel's
 * endpoints, and connect returns the context of the new channel.
 */
public interface ChannelModel extends ServiceInterface {
    /**
     * Return the channel for the given endpoints.
     */
    ProtectionInfo getChannel(ComponentContext context);

    /**
     * Return a collection of all channels.
     */
    Collection getChannels();

    /**
     * Remove the channel for the given endpoints.
     */
    void removeChannel(ComponentContext endpoints);

    /**
     * Connect two endpoints with a channel of the given type.
     */
    ComponentContext connect(ComponentContext first, ComponentContext second,
                                          ProtectionType type);
}
