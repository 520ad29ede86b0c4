package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ComponentContext;

final class CommandDispatchListener implements ActionListener
{
	//Context Item that the action is performed on
	private ComponentContext target;

	//Initializes the item
	CommandDispatchListener(final ContextMenuBuilder override, final ComponentContext target)
	{
		this.target = target;
	}

	//Executes this action
	public final void actionPerformed(final ActionEvent event)
	{
		ActionManager.getInstance().fireActionWithData(event.getActionCommand(), target, this);
	}
}
