package wmt.common.framework;

import unnamed.ContextNameModel;
import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ValueContext;

public final class NmsLogicalComponent extends AbstractLogicalProtectedComponent {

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

	/**
	 * Always one channel; the per-channel methods still validate their index.
	 */
	public final int getTotalChannelCount()
	{
		return 1;
	}

	public final ValueContext getChannelInterfaceType(int paramInt) {
		ensureIndexValid(paramInt);
		return ValueContext.fromLocation(getPrimaryPhysicalLocation());
	}

	public final String getChannelName(int paramInt) {
		ensureIndexValid(paramInt);
		// The formatted custom name or ID with " NMS" appended.
		return ContextNameModel.formatName(getCustomName(), getID()) + " NMS";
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
