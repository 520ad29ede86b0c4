package unnamed;

import wmt.common.framework.SoftwareError;

final class ErrorCodeExtractor implements ObjectTransform{

	/**
	 * Non-null objects of another type throw ClassCastException.
	 */
	public final Object create(Object obj){
		SoftwareError trapKey = (SoftwareError)obj;
		return trapKey.getCode();
	}

	ErrorCodeExtractor(SoftwareErrorPanel panel){
	}
}
