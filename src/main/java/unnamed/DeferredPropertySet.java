/*
 * Captures a target, key and value so that the target's setProperty call can be made later as a
 * Runnable.
 */
package unnamed;

final class DeferredPropertySet
	implements Runnable
{
	private PropertyTarget target;
	private String key;
	private Object value;

	DeferredPropertySet(BackgroundFormat owner, PropertyTarget target, String key, Object value)
	{
		this.target = target;
		this.key = key;

		this.value = value;
	}

	public final void run()
	{
		target.setProperty(key, value);
	}
}
