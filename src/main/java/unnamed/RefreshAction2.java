/*
 * Callback that refreshes the stored Refreshable each time it runs.
 */
package unnamed;

final class RefreshAction2 implements Callback
{
	private Refreshable handler;
	
	RefreshAction2(Refreshable handler)
    {
		this.handler = handler;
	}

	public void run()
    {
    	handler.refresh();
    }
}
