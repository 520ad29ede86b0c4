package unnamed;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
* Binds the lock state of a scope to the frame's content pane. Once the lock state
* is set while this controller is active, the toggle state is set and the enabled
* state gets bound as well.
*/
public final class FrameToggleController
{
	private static final ScopeKey controller = new ScopeKey();
	private final Accessor selectionPin;
	final JFrame frame;

	final Accessor frameShown;

	private final Accessor toggleState;

	private final Binder2 refreshHandler = new Binder2();
	final Binder2 eventBinder = new Binder2();


	// flag which controls whether changes of the lock state are acted upon
	private boolean enabled;

	boolean initialized = false;

/**
 * Creates an instance of <code>FrameToggleController</code>
 * @param rootScope Scope whose root scope supplies the values.
 * @param frame The frame whose content pane owns the bindings.
 * @param enabled If true, changes of the lock state are acted upon.
 */
	public FrameToggleController(final Scope rootScope, final JFrame frame, final boolean enabled)
	{
		final Scope scope = rootScope.rootScope();
		this.frame = frame;

		final Accessor lockState = scope.fetch(Attributes2.LOCK_STATE);
		this.selectionPin = ValueWrapper.wrap(new CompositeValue(new DefaultCombiner(), new Accessor[] { lockState }));
		this.frameShown = scope.fetchPartial(Attributes2.ENABLED_STATE);
	
		toggleState = scope.fetchWith(controller, BooleanExpression.toBoolean(false));
		
		this.enabled = enabled;

		refreshHandler.bind(selectionPin, (JComponent) this.frame.getContentPane(), new ReloadTask(this));
	}
	
	
	/**
	 * Enables/disables this controller.
	 */
	public final void setActive(final boolean status)
	{
		enabled = status;
		this.updateState();
	}

	final void updateState()
	{
		if((selectionPin.isAvailable()) && enabled)
		{
			if(((Boolean)selectionPin.getValue()).booleanValue() && !((Boolean)toggleState.getValue()).booleanValue())
			{
				toggleState.setValue(BooleanExpression.toBoolean(true));
				eventBinder.bind(frameShown, (JComponent) this.frame.getContentPane(), new SelectionCommitTask(this));
			}		
		}
	}

	
	public final boolean isSelected()
	{
		return (toggleState.isAvailable() && ((Boolean)toggleState.getValue()).booleanValue());
	}


	public final ChangeNotifier getToggleState()
	{
		return toggleState;
	}


	/**
	 * Hands the given text to a task that runs later on the event dispatch thread.
	 */
	void scheduleUpdate(final String text)
	{
		SwingUtilities.invokeLater(new LockOutMessage(this, text));
	}
}
