package wmt.common.framework;

import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;

/**
 * Super ring component: a ring paired with a protected link.
 *
 * It carries one NMS channel, named after the component.
 */
public final class LogicalSuperRingComponent extends NmsChannelComponent {

	public LogicalSuperRingComponent(String name, AddressBearing addressSource, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, addressSource, modelHelper, terminal, scope);
	}

	public final ComponentType getType() {
		return isProtected() ? ComponentType.RING_PROTECTED : ComponentType.RING;
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown Ring";
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown Ring";
	}
}
