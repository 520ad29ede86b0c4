package wmt.common.framework;

import unnamed.ContextNameModel;
import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ValueContext;

/**
 * Super ring component: a ring paired with a protected link.
 *
 * It carries one NMS channel, named after the component.
 */
public final class LogicalSuperRingComponent extends AbstractLogicalProtectedComponent {

	public LogicalSuperRingComponent(String name, AddressBearing addressSource, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, addressSource, modelHelper, terminal, scope);
	}

	public final ComponentType getType() {
		return isProtected() ? ComponentType.RING_PROTECTED : ComponentType.RING;
	}

	public final int getTotalChannelCount() {
		return 1;
	}

	public final ValueContext getChannelInterfaceType(int index) {
		ensureIndexValid(index);
		return ValueContext.fromLocation(getPrimaryPhysicalLocation());
	}

	public final String getChannelName(int index) {
		ensureIndexValid(index);
		return ContextNameModel.formatName(getCustomName(), getID()) + " NMS";
	}

	protected final String getUnknownProtectedDescription() {
		return "Unknown Ring";
	}

	protected final String getUnknownUnprotectedDescription() {
		return "Unknown Ring";
	}
}
