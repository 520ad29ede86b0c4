/*
 * Yields true as soon as any component type in the owning panel's units model resolves to an entry
 * that needs refreshing. It yields false otherwise, including when there are no types. The
 * accessor arguments are never read.
 */
package unnamed;

import java.util.Iterator;

import wmt.common.framework.ComponentContext;

final class ConditionEvaluator implements Evaluator{

	public final Object evaluate(Accessor accessors[]){

		ComponentContext unit;
		for(Iterator iterator = owner.unitsModel.getComponentTypes().iterator(); iterator.hasNext();)
			if(owner.unitsModel.resolve(unit = (ComponentContext)iterator.next()).needsRefresh())
				return BooleanExpression.toBoolean(true);

		return BooleanExpression.toBoolean(false);
	}

	private DetectedUnitsPanel owner;

	ConditionEvaluator(DetectedUnitsPanel DetectedUnitsPanel1){
		super();
		owner = DetectedUnitsPanel1;
	}
}
