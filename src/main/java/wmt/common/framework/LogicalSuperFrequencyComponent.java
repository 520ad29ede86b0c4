package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;

/**
 * Super frequency diversity component: a protected link paired with another protected link.
 *
 * It carries one NMS channel, named after the component.
 */
public final class LogicalSuperFrequencyComponent extends NmsChannelComponent {

	public LogicalSuperFrequencyComponent(String name, AddressBearing addressSource, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, addressSource, modelHelper, terminal, scope);
	}

	public final ComponentType getType() {
		return isProtected() ? ComponentType.DUAL_PROTECTED_LINK : ComponentType.PROTECTED_LINK;
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown Protected Link";
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown Protected Link";
	}
}
