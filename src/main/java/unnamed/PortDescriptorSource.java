package unnamed;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.ThresholdCondition;

public interface PortDescriptorSource extends ObjectRegistry, ServiceInterface
{

	/**
	 * Getter and setter pair, keyed by destination tid.
	 */
	ThresholdCondition getDescriptor(Destination tid);

	void setDescriptor(Destination tid, ThresholdCondition userrate);

	/** The destination then has no condition. */
	void removeDescriptor(Destination tid);

	/** The destination's group is removed: the destination is dropped. */
	void reset(Destination tid);
}
