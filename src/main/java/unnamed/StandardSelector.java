/*
 * Binds a circuit type to a standard choice in both directions. evaluate maps TIER_1 to ETSI and
 * any other type to ANSI, and process writes back TIER_3 for an ANSI choice and TIER_1 for
 * anything else.
 */
package unnamed;

import java.util.List;
import wmt.common.framework.TextIconDisplayable;

final class StandardSelector implements ArgumentProcessor, Evaluator
{
	StandardSelector(TdmTributaryPanel panel, Accessor type, Accessor ports)
	{
		owner = panel;
		typeSource = type;
		listSource = ports;
	}

	public final Object evaluate(Accessor args[])
	{
		StandardSelector self = this;
		// Compared by reference, so every type other than TIER_1, null included, reads as ANSI.
		String s = typeSource.getValue() == CircuitType.TIER_1 ? "ETSI" : "ANSI";
		return new ChoiceItem(s, s, self.owner.filterPorts(s, (List)self.listSource.getValue()));
	}

	public final void process(Object obj, Accessor args[])
	{
		TextIconDisplayable f = (TextIconDisplayable)obj;
		StandardSelector self = this;
		// The choice is matched by its value text, and the object must be a ChoiceItem or the cast
		// fails.
		CircuitType type = ((ChoiceItem)f).getValue().equals("ANSI") ? CircuitType.TIER_3 : CircuitType.TIER_1;
		self.typeSource.setValue(type);
	}

	private Accessor typeSource;
	private Accessor listSource;
	private TdmTributaryPanel owner;
}
