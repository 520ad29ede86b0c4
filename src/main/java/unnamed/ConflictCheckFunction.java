/*
 * Yields a boxed boolean from the monitor settings, a port direction, a list of connectables and a
 * count map. It first asks whether any row's port pair holds a connectable of that direction. For
 * EXCLUSIVE it then fails if any EXCLUSIVE connectable in the list has a positive count in the
 * map.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.PortDirection;

final class ConflictCheckFunction implements Evaluator {
	private MonitorSettings settings;
	private PortDirection direction;
	private Accessor listSource;
	private Accessor mapSource;

	ConflictCheckFunction(MonitorSettings settings, PortDirection direction, Accessor listSource, Accessor mapSource) {
		this.settings = settings;
		this.direction = direction;
		this.listSource = listSource;
		this.mapSource = mapSource;
	}

	public final Object evaluate(Accessor[] arguments) {
		ConflictCheckFunction function = this;
		// Becomes 1 once any port pair in any row has a circuit type the direction matches.
		int i = 0;
		for (int row = 0; row < function.settings.getRowCount(); row++) {
			BindingPair[] pairs;
			int length = (pairs = ChannelModel2.portPairs).length;
			for (int k = 0; k < length; k++) {
				BindingPair pair = pairs[k];
				if (function.direction
						.matches(((CircuitConnectable) function.settings.getRowValue(row, pair.connectable))
								.getCircuitType())) {
					i = 1;
					// Leaves only the inner loop; later rows are still scanned but cannot reset
					// the flag.
					break;
				}
			}
		}
		boolean result;
		// No match gives true; a match gives false unless the direction is EXCLUSIVE, where the
		// map decides.
		if (function.direction == PortDirection.EXCLUSIVE && i != 0) {
			Iterator iterator = ((List) function.listSource.getValue()).iterator();
			result = true;
			while (iterator.hasNext()) {
				CircuitConnectable connectable;
				if ((connectable = (CircuitConnectable) iterator.next()).getCircuitType() == PortDirection.EXCLUSIVE) {
					Integer integer;
					// A missing map entry or a count of 0 does not fail the check.
					if ((integer = (Integer) ((Map) function.mapSource.getValue()).get(connectable)) != null
							&& integer.intValue() > 0) {
						result = false;
						break;
					}
				}
			}
		} else if (i == 0) {
			result = true;
		} else {
			result = false;
		}
		return BooleanExpression.toBoolean(result);
	}
}
