/*
 * Wraps a call to BackgroundFormat.processPending for one owner and listener as a Runnable, so the
 * call can be made later.
 */
package unnamed;

final class DeferredAccessTask
	implements Runnable
{
	private BackgroundFormat owner;
	private PropertyTarget listener;

	DeferredAccessTask(BackgroundFormat owner, PropertyTarget listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	public final void run()
	{
		BackgroundFormat.processPending(owner, listener);
	}
}
