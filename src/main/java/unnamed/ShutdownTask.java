package unnamed;

final class ShutdownTask 
	implements Callback
{	
	private Service service;
	
	ShutdownTask(Service ui) {
		super();
		service = ui;
	}
	
	public final void run() {
		// Adapts the service's shutdown to a Callback; each run calls it once.
		service.shutdown();
	}
}
