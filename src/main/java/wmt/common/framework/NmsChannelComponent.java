/*
 * Fixes the channel count of its subclasses at one and gives that channel's interface type and
 * name; each accessor checks the index with ensureIndexValid before it reads the component's
 * primary location, custom name or ID.
 */
package wmt.common.framework;

import unnamed.ContextNameModel;
import unnamed.ModelProvider;
import unnamed.OperationFactory2;
import unnamed.Scope;
import unnamed.ValueContext;

/**
 * A logical component that carries one NMS channel, named after the component.
 */
public abstract class NmsChannelComponent extends AbstractLogicalProtectedComponent {

	protected NmsChannelComponent(String name, AddressBearing addressSource, OperationFactory2 modelHelper, ModelProvider terminal, Scope scope) {
		super(name, addressSource, modelHelper, terminal, scope);
	}

	public final int getTotalChannelCount() {
		return 1;
	}

	public final ValueContext getChannelInterfaceType(int index) {
		ensureIndexValid(index);
		// The primary location is read at each call, so the type follows whichever location is
		// primary at that moment.
		return ValueContext.fromLocation(getPrimaryPhysicalLocation());
	}

	public final String getChannelName(int index) {
		ensureIndexValid(index);
		// The name is built anew at each call from the custom name and ID, so renaming the
		// component renames its channel too.
		return ContextNameModel.formatName(getCustomName(), getID()) + " NMS";
	}
}
