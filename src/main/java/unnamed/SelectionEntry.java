package unnamed;

import javax.swing.JComponent;

/**
 * One entry of a component selection panel: a view, shown in the list by its own component, and
 * the model whose states enable and show it.
 */
final class SelectionEntry implements SelectableItem
{
	final SplitView view;

	final TrunkModel model;

	SelectionEntry(SplitView view, TrunkModel model)
	{
		this.view = view;
		this.model = model;
	}

	final JComponent getPanel()
	{
		return view.getView();
	}

	public final JComponent getComponent()
	{
		return view.getView();
	}
}
