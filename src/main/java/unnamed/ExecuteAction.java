/*
 * Callback that makes its owner fire a change each time it runs.
 */
package unnamed;

final class ExecuteAction implements Callback
{
	private PublishedValue owner;

	ExecuteAction(PublishedValue source)
	{
		this.owner = source;
	}

	public final void run()
	{
		this.owner.fireChange();
	}
}
