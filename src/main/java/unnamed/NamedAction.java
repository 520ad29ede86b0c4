/*
 * Swing action that keeps its command, names, tool tip, mnemonic, icon, accelerator and display
 * flags as action values. It forwards each performed event to an ActionEventDispatcher. Before
 * forwarding, the event is rebuilt with this action's command, so listeners see that command
 * whatever the incoming event carried.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class NamedAction extends AbstractAction
{

	public NamedAction(final ActionEventDispatcher listener, final String cmd, final String longName, 
		final String shortName, final String toolTipName, final int mnemonicCode)
	{
		super();

		assert listener != null;
		assert cmd != null;

		delegate = listener;
		
		// Name is stored before setShortDescription runs, so a null tool tip falls back to
		// longName.
		putValue("ActionCommandKey", cmd);
		putValue("Name", longName);
		putValue("ShortName", shortName);
		setShortDescription(toolTipName);
		
		// A negative mnemonic code leaves no MnemonicKey value set.
		if(mnemonicCode >= 0)
		   putValue("MnemonicKey", new Integer(mnemonicCode));
	}

	public final String getActionCommand()
	{
		return (String)getValue("ActionCommandKey");
	}

	public final String getName()
	{
		return getValue("Name").toString();
	}

	public final void setSmallIcon(final Icon icon)
	{
		putValue("SmallIcon", icon);
	}

	public final void setAccelerator(final int key,  final int modifiers)
	{
		putValue("AcceleratorKey", KeyStroke.getKeyStroke(key, modifiers, false));
	}

	/** Falls back to the action name when no tool tip is given. */
	public final void setShortDescription(final String name)
	{
		if(name != null)
			putValue("ShortDescription", name);
		else
			putValue("ShortDescription", getValue("Name"));
	}

	public final void setSelected(final boolean selected)
	{
		putValue("Selected", new Boolean(selected));
	}

	public final void setThrobbing(final boolean throbbing, final Color color)
	{
		putValue("ThrobColor", color);
		putValue("Throbbing", new Boolean(throbbing));
	}

	public void actionPerformed(final ActionEvent actionevent)
	{
		delegate.fireEvent(copyEvent(actionevent));
	}

	/**
	 * Keeps the source, id and modifiers of the incoming event and replaces only the command
	 * string with the stored ActionCommandKey.
	 */
	protected ActionEvent copyEvent(final ActionEvent event)
	{
		return new ActionEvent(event.getSource(), event.getID(), getValue("ActionCommandKey").toString(), 
			event.getModifiers());
	}


	/**
	 * Initialized here and then replaced by the constructor's listener, since field initializers
	 * run before the constructor body.
	 */
	private ActionEventDispatcher delegate = new ActionEventDispatcher();
}
