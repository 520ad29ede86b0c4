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

	/** Starts monitoring the tributary. */
	void enableMonitoring(int tributary);

	void disableMonitoring();

	/** The tributary to monitor: the index getCount reads back. */
	default void selectTributary(int index)
	{
		setLevel(index);
	}
}
