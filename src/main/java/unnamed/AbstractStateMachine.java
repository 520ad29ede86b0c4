/*
 * Runs one request at a time for a named task. transition records mode 1 or 2 and calls the
 * subclass hook onStart or onSuspend. The subclass later reports an outcome through one of the
 * notify methods, which clears the state and fires the StateListenerList with the name, a
 * TaskResult and optional messages. reset calls onReset and then returns the machine to idle.
 */
package unnamed;

public abstract class AbstractStateMachine implements wmt.common.framework.StateMachine
{
	private String name = null;

	private wmt.common.framework.StateListenerList listeners;

	// 0 while idle; holds the requested mode (1 or 2) until an outcome is dispatched
	private int state = 0;

	public AbstractStateMachine(String name)
	{
		if(name == null)
		{
			throw new NullPointerException();
		}
		this.name = name;
		this.listeners = new wmt.common.framework.StateListenerList();
	}

	public final String getName()
	{
		return name;
	}

	public final void addListener(wmt.common.framework.StateListener listener)
	{
		listeners.add(listener);
	}

	public final void removeListener(wmt.common.framework.StateListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * A new request while one is pending (state non-zero) throws IllegalStateException. Value 0 is
	 * accepted and does nothing. For 1 or 2, state is set before the hook runs, so a hook that
	 * reports at once through a notify method leaves state back at 0. Any other value throws
	 * IllegalArgumentException.
	 */
	public final void transition(final int value)
	{
		if(state != 0)
		{
			throw new IllegalStateException();
		}
		switch(value)
		{
			case 0:
			{
				break;
			}
			case 1:
			{
				state = 1;
				onStart();
				break;
			}
			case 2:
			{
				state = 2;
				onSuspend();
				break;
			}
			default:
			{
				throw new IllegalArgumentException();
			}
		}
	}

	public final int getState()
	{
		return state;
	}

	/**
	 * onReset still sees the pending mode in state. State is cleared afterwards even when nothing
	 * was pending, but if onReset throws, state is left unchanged.
	 */
	public final void reset()
	{
		onReset();
		state = 0;
	}

	protected abstract void onStart();

	protected abstract void onSuspend();

	protected abstract void onReset();

	protected final void notifyEvent()
	{
		dispatchEvent(wmt.common.framework.TaskResult.SUCCESS, null);
	}

	protected final void notifyStarted(final String[] messages)
	{
		dispatchEvent(wmt.common.framework.TaskResult.SUCCESS_WITH_WARNINGS, messages);
	}

	protected final void notifyStopped(final String[] messages)
	{
		dispatchEvent(wmt.common.framework.TaskResult.FAILURE, messages);
	}

	protected void notifyChanged(final String[] messages)
	{
		dispatchEvent(wmt.common.framework.TaskResult.FAILURE_NOT_RESPONDING, messages);
	}

	/**
	 * State is cleared before the listeners fire, so a listener may call transition again from
	 * inside its callback without IllegalStateException.
	 */
	private void dispatchEvent(final wmt.common.framework.TaskResult result, final String[] messages)
	{
		state = 0;
		final wmt.common.framework.StateListenerList listenerSet = this.listeners;
		listenerSet.fire(this, name, result, messages);
	}
}
