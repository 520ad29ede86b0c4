/*
 * Indexes, per circuit group, the set of context index values used by rows of one port direction.
 * Each matching row contributes twice, once for each context column paired with its index column.
 */
package unnamed;

import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

final class RoutingCostIndex implements Evaluator {
	private MonitorSettings settings;
	private PortDirection direction;

	RoutingCostIndex(MonitorSettings settings, PortDirection direction) {
		this.settings = settings;
		this.direction = direction;
	}

	private void accumulate(MonitorSettings settings, HashMap map, int i, ColumnKey key1, ColumnKey key2) {
		CircuitConnectable groupKey = CircuitConnectable.of((ComponentContext) settings.getRowValue(i, key1), this.direction,
				PortType.DEFAULT);
		DecimalValue value = (DecimalValue) settings.getRowValue(i, key2);
		SortedSet set;
		(set = (SortedSet) OperandList.getOrPut(map, groupKey, new TreeSet())).add(Boxing.boxInt(value.intValue()));
	}

	public final Object evaluate(Accessor[] arguments) {
		RoutingCostIndex routing = this;
		HashMap map = new HashMap();
		for (int i = 0; i < routing.settings.getRowCount(); i++) {
			if (routing.settings.getRowValue(i, ChannelModel2.typeKey) == routing.direction) {
				routing.accumulate(routing.settings, map, i, ContextDefinitions.CONTEXT1, Attributes2.CONTEXT1_INDEX);
				routing.accumulate(routing.settings, map, i, ContextDefinitions.CONTEXT2, Attributes2.CONTEXT2_INDEX);
			}
		}
		return map;
	}
}
