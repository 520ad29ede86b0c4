/*
 * Chooses at execution time between two tasks built from the same four values, depending on
 * whether the options report ready.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class ActionFactory extends DelegatingTask {
	private String name;
	private AddressBearing source;
	private Changeable target;
	private ReadyCheckable options;

	/**
	 * Readiness is read when execute runs, not when the factory is built; ready yields Action2,
	 * otherwise BandService.
	 */
	@Override
	protected final void execute() {
		if (options.isReady()) {
			perform(new Action2(name, source,
					target, options));
		} else {
			perform(new BandService(name, source,
					target, options));
		}
	}

	public ActionFactory(String actionName, AddressBearing actionEntity,
			Changeable actionValue, ReadyCheckable attributes) {
		super();
		Preconditions.checkNoNulls(
				actionName, actionEntity,
				actionValue, attributes);
		name = actionName;
		source = actionEntity;
		target = actionValue;
		options = attributes;
	}
}
