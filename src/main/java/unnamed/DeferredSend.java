/*
 * Captures a target and key so the target's send call can be made later as a Runnable.
 */
package unnamed;

final class DeferredSend
	implements Runnable
{
	private PropertyTarget target;
	private String key;

	DeferredSend(BackgroundFormat owner, PropertyTarget target, String key)
	{
		this.target = target;
		this.key = key;
	}

	public final void run()
	{
		target.send(key);
	}
}
