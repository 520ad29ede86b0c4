/*
 * Runnable that asks a ComponentItem to update from its owner's data for one ComponentKey;
 * owner.data is read when run, not when the task is built.
 */
package unnamed;

final class ModelUpdateTask implements Runnable
{
	private ComponentItem handler;
	private ComponentKey request;
	private Settings2 owner;

	ModelUpdateTask(Settings2 owner, ComponentItem handler, ComponentKey request)
	{
		this.owner = owner;
		this.handler = handler;
		this.request = request;
	}

	public final void run()
	{
		handler.update(owner.data, request);
	}
}
