/*
 * Maps each of the primary, secondary and tertiary cost columns to a cost taken from the row whose
 * capacity matches the circuit type read from the type accessor.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

final class PortCostFunction implements Evaluator {
	private Accessor typeSource;
	private RowSource rows;

	PortCostFunction(Accessor typeSource, RowSource rows) {
		this.typeSource = typeSource;
		this.rows = rows;
	}

	private static DecimalValue costFor(ColumnKey key, Accessor typeSource, RowSource rows) {
		CircuitType type = (CircuitType) typeSource.getValue();
		// Only the first matching row is used; a missing cost in that row becomes
		// DecimalValue.TWO.
		for (int i = 0; i < rows.getDimensionCount(); i++) {
			if (type.equals(rows.getValueAtIndex(i, ChannelModel2.capacityKey))) {
				DecimalValue value;
				if ((value = (DecimalValue) rows.getValueAtIndex(i, key)) == null) {
					value = DecimalValue.TWO;
				}
				value.intValue();
				// While PRIMARY_COST is not valid, its cost is forced to 100 even when a row
				// matches.
				if (!Attributes2.PRIMARY_COST.isValid() && key == Attributes2.PRIMARY_COST) {
					return new DecimalValue(100.0);
				}
				return value;
			}
		}
		// With no matching row, every column gets 100 while PRIMARY_COST is not valid, and ZERO
		// otherwise.
		if (!Attributes2.PRIMARY_COST.isValid()) {
			return new DecimalValue(100.0);
		}
		return DecimalValue.ZERO;
	}

	public final Object evaluate(Accessor[] arguments) {
		PortCostFunction function = this;
		HashMap map = new HashMap();
		Iterator iterator = Arrays
				.asList(new ColumnInfo[] { Attributes2.PRIMARY_COST, Attributes2.SECONDARY_COST,
						Attributes2.TERTIARY_COST })
				.iterator();
		while (iterator.hasNext()) {
			ColumnInfo columnInfo;
			DecimalValue av = costFor(columnInfo = (ColumnInfo) iterator.next(), function.typeSource, function.rows);
			map.put(columnInfo, av);
		}
		return map;
	}
}
