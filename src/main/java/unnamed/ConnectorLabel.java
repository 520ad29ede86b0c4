/*
 * Evaluator that ignores its operands and labels a connector by its context id when that context
 * is valid and its resolved status is alarmed, or when it is unsynced with both primary and
 * secondary status set; otherwise it returns the fallback accessor's string.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

final class ConnectorLabel implements Evaluator
{
	private ComponentContext unitType;
	private ComponentStatusModel lookup;
	private Accessor fallbackLabel;
	
	ConnectorLabel(ModelOperands ignored, ComponentContext unitType, ComponentStatusModel lookup, Accessor statusProvider)
	{
		this.unitType = unitType;
		this.lookup = lookup;
		fallbackLabel = statusProvider;
	}
	
	public Object evaluate(Accessor[] operands)
	{
		if (unitType.isValid())
		{
			ProtectionView resolution = lookup.resolve(unitType);
			if (resolution.getStatus().isAlarmed())
			{
				return String.valueOf(unitType.getId());
			}
			if (!resolution.isSynced()
				&& resolution.getSecondaryStatus() != ComponentType.NONE
				&& resolution.getPrimaryStatus() != ComponentType.NONE)
			{
				return String.valueOf(unitType.getId());
			}
		}
		return (String) fallbackLabel.get();
	}
}
