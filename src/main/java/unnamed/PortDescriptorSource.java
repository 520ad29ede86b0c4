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

	/** Goes back to the destination's condition as the terminal holds it. */
	void reset(Destination tid);
}
