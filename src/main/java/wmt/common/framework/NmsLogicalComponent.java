package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;

public final class NmsLogicalComponent extends NmsChannelComponent {

	public NmsLogicalComponent(String paramString, AddressBearing paramAddressBearing, OperationFactory2 paramOperationFactory2, ModelProvider paramModelProvider, Scope paramScope)
	{
		super(paramString, paramAddressBearing, paramOperationFactory2, paramModelProvider, paramScope);
	}

	public final void setPrimary(CompositeComponent paramCompositeComponent) {
		// Only a DATA_ACCESS_CARD_155OM may be primary, and this is checked only with assertions
		// enabled.
		assert paramCompositeComponent.getType() == ComponentType.DATA_ACCESS_CARD_155OM;
		super.setPrimary(paramCompositeComponent);
	}

	public final ComponentType getType()
	{
		if (isProtected()) {
			return ComponentType.PROTECTED_MULTIPLEXED_TRIBUTARY;
		}
		return ComponentType.MULTIPLEXED_TRIBUTARY;
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown " + getType().getName();
	}

	/**
	 * Same text as the unprotected case; getType() already differs by protection state.
	 */
	protected final String getUnknownProtectedDescription() {
		return "Unknown " + getType().getName();
	}
}
