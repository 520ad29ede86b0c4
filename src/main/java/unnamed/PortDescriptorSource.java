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
}
