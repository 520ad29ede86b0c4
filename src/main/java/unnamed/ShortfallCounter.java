/*
 * Totals a shortfall over the rows whose port pairs satisfy a predicate, returned as a
 * DecimalValue. Each such row adds ChannelModel2.countShortfall for its first pair's range size
 * and feeds sorted values into a shared map, which is then tallied.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

final class ShortfallCounter implements Evaluator {
	private MonitorSettings settings;
	private ObjectPredicate predicate;

	ShortfallCounter(MonitorSettings settings, ObjectPredicate predicate) {
		this.settings = settings;
		this.predicate = predicate;
	}

	private static boolean matchesAny(MonitorSettings settings, int i, ObjectPredicate predicate) {
		BindingPair[] pairs;
		int length = (pairs = ChannelModel2.portPairs).length;
		for (int index = 0; index < length; index++) {
			if (predicate.applies(settings.getRowValue(i, pairs[index].connectable))) {
				return true;
			}
		}
		return false;
	}

	public final Object evaluate(Accessor[] arguments) {
		ShortfallCounter counter = this;
		int i = 0;
		Map map = new HashMap();
		for (int row = 0; row < counter.settings.getRowCount(); row++) {
			if (matchesAny(counter.settings, row, counter.predicate)) {
				i += ChannelModel2.countShortfall(
						((IntRange) counter.settings.getRowValue(row, ChannelModel2.portPairs[0].range)).getSize(), row,
						counter.settings);
				ChannelModel2.collectSortedValues(counter.settings, row, map);
			}
		}
		for (SortedSet set : (Collection<SortedSet>) map.values()) {
			if (!set.isEmpty()) {
				// Each non-empty set adds twice the gap between its largest value and its size:
				// {1, 2, 5} adds 2 × (5 − 3) = 4.
				i += Math.max(0, ((Integer) set.last()).intValue() - set.size()) << 1;
			}
		}
		// Halves the total, rounding up: a running total of 5 gives 3.
		return new DecimalValue((i + 1) / 2);
	}
}
