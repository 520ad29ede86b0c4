/*
 * Callback that, when run, shuts down the service given to its constructor.
 */
package unnamed;

import wmt.common.framework.Shutdownable;

final class ShutdownTask 
	implements Callback
{	
	private Shutdownable service;
	
	ShutdownTask(Shutdownable ui) {
		super();
		service = ui;
	}
	
	public final void run() {
		service.shutdown();
	}
}
