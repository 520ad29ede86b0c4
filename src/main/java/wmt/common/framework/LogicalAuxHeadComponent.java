/*
 * Logical protected component for an auxiliary head with a fixed auxiliary type. The channel
 * queries and setSecondary are guarded by assertions, so with assertions enabled any call to them
 * fails; with assertions off the channel queries return 0 or null and setSecondary still reaches
 * the superclass.
 */
package wmt.common.framework;

import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ModelProvider;
import unnamed.ValueContext;

/**
 * Auxiliary head component.
 * 
 * It has no channels and no secondary.
 * 
 */
public final class LogicalAuxHeadComponent extends AbstractLogicalProtectedComponent implements HeadComponent {
    
	public LogicalAuxHeadComponent(String name, AddressBearing primaryPhysicalLocation, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, primaryPhysicalLocation, modelHelper, terminal, scope);
	}
	    
	public final void setSecondary(NodeWrapper secondaryNode, CompositeComponent secondary) {
		assert false;
		super.setSecondary(secondaryNode, secondary);
	}

	public final ComponentType getType() {
		return ComponentType.AUXILIARY;
	}
	    
	public final int getTotalChannelCount() {
		assert false;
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
