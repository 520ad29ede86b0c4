package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;

/**
 * Radio link component: a radio access card, or a protected pair of them.
 *
 * It carries one NMS channel, named after the component.
 */
public final class LogicalLinkComponent extends NmsChannelComponent {

	public LogicalLinkComponent(String name, AddressBearing addressSource, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, addressSource, modelHelper, terminal, scope);
	}

	public final ComponentType getType() {
		return isProtected() ? ComponentType.PROTECTED_LINK : ComponentType.LINK;
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown Protected Link";
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown Link";
	}
}
