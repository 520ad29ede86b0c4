/*
 * Passes a selection event to the wrapped listener, then sends every context the connection had
 * deferred.
 */
package unnamed;

import java.util.ArrayList;

final class DelegatingListener implements SelectionListener{

	public void onSelection(StateEvent StateEvent){

		delegate.onSelection(StateEvent);
		// The list is copied and then cleared before sending. Anything added to
		// connection.deferred during sendDeferred therefore lands in the emptied list, not in the
		// copy being iterated.
		ArrayList pending = new ArrayList(connection.deferred);
		connection.deferred.clear();
		java.util.Iterator iterator = pending.iterator();
		do
		if(iterator.hasNext()){

			ContextHolder contextHolder = (ContextHolder)iterator.next();
			connection.sendDeferred(contextHolder);
		}else
		return;
		while(true);
	}

	private SelectionListener delegate;
	private TerminalConnection connection;

	DelegatingListener(TerminalConnection TerminalConnection1, SelectionListener SelectionListener1){

		super();
		connection = TerminalConnection1;
		delegate = SelectionListener1;
	}
}
