/*
 * Thread that runs one request on its service host with the given callback; a ConnectionException
 * makes the host report the request as not responding, while other exceptions escape run.
 */
package wmt.common.framework;

import unnamed.Identifiable;
import unnamed.TerminalConnection;

/**
 * Thread that executes a single request on its owning service host.
 *  
 */
final class WorkerThread extends Thread {

	private ServiceHost owner;
	private final TerminalConnection request;
	private final Identifiable response;
	
	public WorkerThread (ServiceHost owner, TerminalConnection request, Identifiable callback) {
		this.owner = owner;
		this.request = request;
		this.response = callback;
	}

	public final void run() {
		try {
			owner.executeReturningResult(response, request);
		} catch (ConnectionException ce) {
			owner.nodeNotResponding(request);
		}
	}
	
}
