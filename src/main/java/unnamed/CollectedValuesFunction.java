/*
 * Collects the distinct values of every port pair's connectable column over all indexes of the row
 * source. A value repeated across rows or pairs appears once, and a source with no indexes yields
 * an empty set.
 */
package unnamed;

import java.util.HashSet;

final class CollectedValuesFunction implements Evaluator {
	private RowSource rows;

	CollectedValuesFunction(RowSource rows) {
		this.rows = rows;
	}

	public final Object evaluate(Accessor[] arguments) {
		CollectedValuesFunction function = this;
		HashSet set = new HashSet();
		for (int i = 0; i < function.rows.getDimensionCount(); i++) {
			BindingPair[] pairs;
			int length = (pairs = ChannelModel2.portPairs).length;
			for (int j = 0; j < length; j++) {
				BindingPair pair = pairs[j];
				set.add(function.rows.getValueAtIndex(i, pair.connectable));
			}
		}
		return set;
	}
}
