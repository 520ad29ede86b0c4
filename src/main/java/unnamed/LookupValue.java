/*
 * Evaluator that ignores its operands and returns the current status resolved for its fixed
 * context.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

final class LookupValue implements Evaluator
{
	private ComponentStatusModel lookup;
	private ComponentContext unitType;
	
	LookupValue(ModelOperands ignored, ComponentStatusModel lookup, ComponentContext unitType)
	{
		this.lookup = lookup;
		this.unitType = unitType;
	}
	
	public Object evaluate(Accessor[] operands)
	{
		return lookup.resolve(unitType).getStatus();
	}
}
