/*
 * Callback that fires the listeners held by the given indexed value.
 */
package unnamed;

final class ControllerRefresher implements Callback
{
	private IndexedValue controller;

	ControllerRefresher(IndexedValue c)
	{
super();

controller = c;	
	}

	public final void run()
	{
		controller.listeners.fire();
	}
}
