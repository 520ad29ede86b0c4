/*
 * Callback that recomputes the owner's errors and always stores them.
 */
package unnamed;

final class ChangeTrigger implements Callback
{
	private PublishedValue owner;

	ChangeTrigger(PublishedValue source)
	{
		this.owner = source;
	}

	public final void run()
	{
		Selection newErrors = this.owner.computeErrors();
		// No change is fired when the new selection has no errors or equals the stored one, and
		// none is fired on a disposed owner.
		if(!newErrors.hasErrors() || (this.owner.errors != null && this.owner.errors.equals(newErrors)))
		{
			this.owner.errors = newErrors;
			return;
		}
		this.owner.errors = newErrors;
		if(!this.owner.disposed)
		{
			this.owner.fireChange();
		}
	}
}
