package unnamed;

import java.util.ArrayList;
import java.util.List;

final class StandardListProvider implements Evaluator
{
	StandardListProvider(TdmTributaryPanel panel, boolean flag, Accessor jp)
	{
		owner = panel;
		includeAnsi = flag;
		listSource = jp;
	}

	public final Object evaluate(Accessor args[])
	{
		StandardListProvider self = this;
		ArrayList arraylist = new ArrayList();
		// ANSI is offered only when includeAnsi is set, and it is always listed before ETSI. Both
		// lists are filtered from the same source list.
		if(self.includeAnsi)
			arraylist.add(new ChoiceItem("ANSI", "ANSI", self.owner.filterPorts("ANSI", (List)self.listSource.getValue())));
		arraylist.add(new ChoiceItem("ETSI", "ETSI", self.owner.filterPorts("ETSI", (List)self.listSource.getValue())));
		return arraylist;
	}

	private boolean includeAnsi;
	private Accessor listSource;
	private TdmTributaryPanel owner;
}
