package unnamed;

final class RefreshAction2 implements Callback
{
	private Refresher handler;
	
	RefreshAction2(Refresher handler)
    {
		this.handler = handler;
	}

	/**
	 * Every callback run triggers a full refresh.
	 */
	public void run()
    {
    	handler.refresh();
    }
}
