/*
 * Holder that groups a SelectionListener, a Transaction and a RequestMode; its package-visible
 * final fields are set once in the constructor.
 */
package unnamed;

public final class ContextHolder
{
	final SelectionListener owner;
	final Transaction request;
	final RequestMode session;

	public ContextHolder(final SelectionListener owner, final Transaction request,
						 final RequestMode session)
	{
		this.owner = owner;
		this.request = request;
		this.session = session;
	}
}
