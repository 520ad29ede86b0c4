/*
 * Converts an event definition to the category SoftwareErrorType gives it. toNumber returns null
 * for every argument.
 */
package unnamed;

import wmt.common.framework.EventDefinition;

final class ObjectConverter implements ValueConverter{

	public final Object toNumber(Object obj){

		return null;
	}

	public final Object create(Object obj){
		EventDefinition error = (EventDefinition)obj;
		return SoftwareErrorType.getCategory(error);
	}

	ObjectConverter(ComponentPanel2 panel){
		super();
	}
}
