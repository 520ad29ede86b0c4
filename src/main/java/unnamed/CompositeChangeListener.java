package unnamed;

/**
 * Passes a change of a composite collection's list of sources on to the collection's listeners.
 */
final class CompositeChangeListener implements Callback
{
	private final CompositeCollection owner;

	CompositeChangeListener(CompositeCollection owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		owner.publisher.fireChange();
	}
}
