package unnamed;

import wmt.common.framework.SoftwareError;

final class AppliesFilter implements InstanceFilter{

	/**
	 * Keeps only instances whose software error is a known one.
	 */
	public final boolean applies(Instance instance){
		return SoftwareErrorType.isKnownError((SoftwareError)instance.get(InstanceAttributes.SOFTWARE_ERROR));
	}

	AppliesFilter(SoftwareErrorPanel panel){
		super();
	}
}
