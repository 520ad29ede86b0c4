/*
 * True when the units ChannelModel2.collectUnits gathers from the monitor settings contain the
 * given port direction, boxed through BooleanExpression.toBoolean.
 */
package unnamed;

import wmt.common.framework.PortDirection;

final class ContainsPredicate implements Evaluator {
	private MonitorSettings settings;
	private PortDirection direction;

	ContainsPredicate(MonitorSettings settings, PortDirection direction) {
		this.settings = settings;
		this.direction = direction;
	}

	public final Object evaluate(Accessor[] arguments) {
		return BooleanExpression.toBoolean(ChannelModel2.collectUnits(this.settings).contains(this.direction));
	}
}
