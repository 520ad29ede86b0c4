/*
 * Callback that checks each accessor for a value: if any lacks one it invalidates the condition's
 * combined value, otherwise it sets that combined value to its own negation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ConfirmedSaveTask implements Callback {
	private Accessor[] values;
	private AllValuesCondition condition;

	ConfirmedSaveTask(AllValuesCondition condition, Accessor[] values) {
		this.condition = condition;
		this.values = values;
	}

	public final void run() {
		ArrayList collected = new ArrayList();
		Accessor[] accessors;
		int count = (accessors = this.values).length;

		Accessor accessor;
		for (int i = 0; i < count; ++i) {
			if (!(accessor = accessors[i]).hasValue()) {
				this.condition.combined.invalidate();
				return;
			}

			collected.add(accessor.getValue());
		}

		// An absent combined value counts as false here, so it becomes true; a present true
		// becomes false.
		this.condition.combined.setValue(BooleanExpression.toBoolean(this.condition.combined.hasValue() && !((Boolean) this.condition.combined.getValue()).booleanValue()));
	}
}
