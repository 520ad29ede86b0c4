package unnamed;

/**
 * Told when the write session of an ActionNode has its answers: the node holds no value, so
 * there is nothing to read back; its listeners were told by each SessionCallback.
 */
final class SessionRequest
	implements Updatable
{
	private final ActionNode owner;

	SessionRequest(ActionNode owner)
	{
		this.owner = owner;
	}

	public final void update()
	{
	}
}
