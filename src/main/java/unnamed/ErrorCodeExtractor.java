/*
 * Maps an event definition to its index; any other object fails the cast with ClassCastException.
 */
package unnamed;

import wmt.common.framework.EventDefinition;

final class ErrorCodeExtractor implements ObjectMapper{

	public final Object create(Object obj){
		EventDefinition trapKey = (EventDefinition)obj;
		return trapKey.getIndex();
	}

	ErrorCodeExtractor(ComponentPanel2 panel){
	}
}
