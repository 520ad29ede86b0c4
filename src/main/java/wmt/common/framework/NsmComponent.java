/*
 * A logical protected component of NSM card type that offers no channels. Its type is protected or
 * tributary depending on isProtected, and it supplies fallback descriptions for an unknown card.
 */
package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ValueContext;

public final class NsmComponent extends AbstractLogicalProtectedComponent implements NsmMarker {
	public NsmComponent(String id, AddressBearing addressSource, OperationFactory2 parameters, ModelProvider modelProvider, Scope scope) {
		super(id, addressSource, parameters, modelProvider, scope);
	}


	public final void setPrimary(CompositeComponent physicalComponent) {
		// Only NSM_CARD components are accepted, checked only when assertions are enabled.
		assert (physicalComponent.getType() == ComponentType.NSM_CARD);
		super.setPrimary(physicalComponent);
	}

	public final ComponentType getType() {
		// PROTECTED_NSM when protected, otherwise NSM_TRIBUTARY.
		if (isProtected()) {
			return ComponentType.PROTECTED_NSM;
		} else {
			return ComponentType.NSM_TRIBUTARY;
		}
	}

	public final int getTotalChannelCount() {
		// Zero channels, so no channel index is in range for the accessors below.
		return 0;
	}

	public final ValueContext getChannelInterfaceType(int channel) {
		// Any call that gets past ensureIndexValid hits assert(false); with assertions disabled,
		// null is returned here and an empty string by getChannelName.
		ensureIndexValid(channel);
		assert (false);
		return null;
	}

	public final String getChannelName(int channel) {
		ensureIndexValid(channel);
		assert (false);
		return "";
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown NSM";
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown Protected NSM";
	}

}
