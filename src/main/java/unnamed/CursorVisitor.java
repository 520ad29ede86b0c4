/*
 * Passes the owner's current cursor, read at call time, to each listener.
 */
package unnamed;

final class CursorVisitor implements ListenerCallback
{
	private LabelledGraph owner;

	CursorVisitor(LabelledGraph graph)
	{
super();

owner = graph;
	}

	public final void execute(final Object listener)
	{
		((CursorAware)listener).accept(owner.cursor);
	}
}
