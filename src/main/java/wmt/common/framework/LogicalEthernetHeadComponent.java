/*
 * Logical protected component for an Ethernet tributary with a fixed type and zero channels.
 * setSecondary and the channel lookups are guarded by assertions, so with assertions enabled any
 * call fails; with them off the lookups return null and setSecondary still reaches the superclass.
 */
package wmt.common.framework;

import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ModelProvider;
import unnamed.ValueContext;

/**
 * Ethernet head component.
 * 
 * It has no channels and no secondary.
 *
 */
public final class LogicalEthernetHeadComponent extends AbstractLogicalProtectedComponent{
		
	public LogicalEthernetHeadComponent(String name, AddressBearing primaryPhysicalLocation, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, primaryPhysicalLocation, modelHelper, terminal, scope);
	}
	    
	public final void setSecondary(NodeWrapper secondaryNode, CompositeComponent secondary) {
		assert false;
		super.setSecondary(secondaryNode, secondary);
	}

	public final ComponentType getType() {
		return ComponentType.ETHERNET_TRIBUTARY;
	}
	
	public final int getTotalChannelCount() {
		return 0;
	}
	
	public final String getChannelName(int channelId) {
		assert false;
		return null;
	}
	
	/** {@inheritDoc} */
	public final ValueContext getChannelInterfaceType(int index) {
		assert false;
		return null;
	}
}
