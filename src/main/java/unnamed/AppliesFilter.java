/*
 * Accepts only items whose STATE entry is an event definition that SoftwareErrorType reports as a
 * known error.
 */
package unnamed;

import wmt.common.framework.EventDefinition;

final class AppliesFilter implements ItemFilter{

	public final boolean applies(Instance instance){
		return SoftwareErrorType.isKnownError((EventDefinition)instance.get(SoftwareProblemSource.STATE));
	}

	AppliesFilter(ComponentPanel2 panel){
		super();
	}
}
