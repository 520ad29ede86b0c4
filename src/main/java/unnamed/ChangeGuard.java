package unnamed;

/**
 * Lets one owner at a time run: an owner holds the guard from its first tryAcquire until it
 * releases it, and any other owner is refused meanwhile.
 */
final class ChangeGuard
{
	private Object holder;

	synchronized boolean tryAcquire(Object owner)
	{
		if (holder == null)
			holder = owner;
		return holder == owner;
	}

	synchronized void release(Object owner)
	{
		if (holder == owner)
			holder = null;
	}
}
