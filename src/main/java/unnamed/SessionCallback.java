package unnamed;

/**
 * Run when the terminal has taken the value an ActionNode wrote: tells the node's listeners.
 */
final class SessionCallback
	implements Callback
{
	private final ActionNode owner;

	SessionCallback(ActionNode owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.listeners.fire(new ListenerInvoker());
	}
}
