/*
 * A subscription screen whose help display, focus and window handling all work on its target, cast
 * to Window where a window is needed. attachTo and detachFrom assert that the handler is set and
 * the target is a Window before casting. bindListener records the attached state, so isAttached
 * stays false until it has succeeded.
 */
package unnamed;

import java.awt.Window;

import portal.help.HelpTopic;

public final class WindowAttachAction extends SubscriptionScreen
{
	private boolean attached = false;
	
	public WindowAttachAction(String actionString, CircuitType2 model, Window target, 
        AppContext actible, ControlTarget group, EventHandler2[] handlers, HelpTopic helpKey)
	{
		super(actionString, model, target, actible, group, handlers, helpKey);	
	}

	/** The help follows the screen's window while it shows. */
	public final void showHelp(HelpViewer viewer, ComponentKey request)
	{
		viewer.display(getTarget(), getHelpTopics(), null);
	}

	public final void showHelpFor(HelpViewer viewer)
	{
		viewer.focus(getTarget());
	}

	public final void attachTo(WindowHandler handler, ComponentKey key)
	{
		assert handler != null;
		assert getTarget() instanceof Window;
		
		handler.attach((Window)getTarget());
	}

	public final void detachFrom(WindowHandler handler)
	{
		assert handler != null;
		assert getTarget() instanceof Window;
		
		handler.detach((Window)getTarget());
	}
	
	public final boolean isAttached()
	{
		return attached;
	}
	
	/**
	 * For a non-Window target it returns false without registering anything. Each successful call
	 * adds another WindowComponentAdapter and sets attached.
	 */
	public final boolean bindListener(AttachListener st)
	{
		if (getTarget() instanceof Window)
		{
			((Window)getTarget()).addComponentListener(new WindowComponentAdapter(this, this, st));
			attached = true;

			return true;
		}
		
		return false;
	}
}
