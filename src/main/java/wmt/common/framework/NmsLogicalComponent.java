/*
 * Channel component reported as a multiplexed tributary, protected or not according to
 * isProtected; its primary is expected to be a DATA_ACCESS_CARD_155OM card.
 */
package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;

public final class NmsLogicalComponent extends NmsChannelComponent {

	public NmsLogicalComponent(String name, AddressBearing address, OperationFactory2 factory, ModelProvider parent, Scope scope)
	{
		super(name, address, factory, parent, scope);
	}

	public final void setPrimary(CompositeComponent component) {
		assert component.getType() == ComponentType.DATA_ACCESS_CARD_155OM;
		super.setPrimary(component);
	}

	public final ComponentType getType()
	{
		if (isProtected()) {
			return ComponentType.PROTECTED_MULTIPLEXED_TRIBUTARY;
		}
		return ComponentType.MULTIPLEXED_TRIBUTARY;
	}

	/**
	 * Both unknown descriptions follow getType, so each reads "Unknown " plus the name of the
	 * current type.
	 */
	protected final String getUnknownUnprotectedDescription() {
		return "Unknown " + getType().getName();
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown " + getType().getName();
	}
}
