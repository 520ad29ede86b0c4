/*
 * Evaluates to the standard choices for a port list: ETSI always, with ANSI before it when
 * enabled, each carrying the ports that the panel filters for that standard.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class StandardListProvider implements Evaluator
{
	StandardListProvider(TdmTributaryPanel panel, boolean withAnsi, Accessor ports)
	{
		owner = panel;
		includeAnsi = withAnsi;
		listSource = ports;
	}

	public final Object evaluate(Accessor args[])
	{
		StandardListProvider self = this;
		ArrayList choices = new ArrayList();
		// ANSI is added first when included, so it is listed ahead of ETSI; the source list is
		// read again for each choice.
		if(self.includeAnsi)
			choices.add(new ChoiceItem("ANSI", "ANSI", self.owner.filterPorts("ANSI", (List)self.listSource.getValue())));
		choices.add(new ChoiceItem("ETSI", "ETSI", self.owner.filterPorts("ETSI", (List)self.listSource.getValue())));
		return choices;
	}

	private boolean includeAnsi;
	private Accessor listSource;
	private TdmTributaryPanel owner;
}
