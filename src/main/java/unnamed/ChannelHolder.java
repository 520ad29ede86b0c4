package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Service interface that also provides a port set.
 */
public interface ChannelHolder extends ServiceInterface
{
	public PortSet reportLoadFailure();
}
