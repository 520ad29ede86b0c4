package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * A service view of a port's target direction, level, count and readiness.
 */
public interface PortHandle extends ServiceInterface
{
	TributaryDirection getTarget();

	int getCount();

	void setLevel(int level);

	void reset();

	void setTarget(TributaryDirection newDirection);

	boolean isActive();

	ChannelGroup getSettings();

	boolean isEnabled();

	boolean isReady();
}
