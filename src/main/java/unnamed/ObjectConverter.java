package unnamed;

import wmt.common.framework.SoftwareError;

final class ObjectConverter implements ValueConverter{

	/**
	 * Always returns null. Only create yields a value.
	 */
	public final Object toNumber(Object obj){

		return null;
	}

	public final Object create(Object obj){
		SoftwareError error = (SoftwareError)obj;
		return SoftwareErrorType.getCategory(error);
	}

	ObjectConverter(SoftwareErrorPanel panel){
		super();
	}
}
