/*
 * Logical protected component for a data access link, built through the shared protected-component
 * constructor. Its reported type follows the inherited protection flag, and it reports zero
 * channels, so both channel lookups first run the index check and then, with assertions enabled,
 * fail.
 */
package wmt.common.framework;

import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ModelProvider;
import unnamed.ValueContext;

/**
 * Data access link component.
 * 
 * Its type is a protected tributary when protected and a data NSM otherwise. It has no channels.
 */
public final class LogicalDacLinkComponent extends AbstractLogicalProtectedComponent implements NsmMarker {

	public LogicalDacLinkComponent(String name, AddressBearing primaryPhysicalLocation, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, primaryPhysicalLocation, modelHelper, terminal, scope);
	}

	public final void setPrimary(CompositeComponent primary) {
		// Only a data access card may become the primary; the check runs only when assertions are
		// enabled.
		assert primary.getType() == ComponentType.DATA_ACCESS_CARD;
	    super.setPrimary(primary);
	}

	public final ComponentType getType() {
    	if (isProtected()) return ComponentType.PROTECTED_TRIBUTARY;
    	else return ComponentType.DATA_NSM;
    }

	protected final String getUnknownProtectedDescription() {
		return "Unknown Protected Tributary";
	}
    
	protected final String getUnknownUnprotectedDescription() {
		return "Unknown Tributary";
	}

	
    public final int getTotalChannelCount() {
		return 0;
	}    
    

	public final String getChannelName(int channelId) {
		ensureIndexValid(channelId);
		assert false;
		return "";
	}

	public final ValueContext getChannelInterfaceType(int index) {
		ensureIndexValid(index);
		assert false;
		return null;
	}

}
