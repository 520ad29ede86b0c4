/*
 * Selection listener that ignores every event; the connection it is given is not kept.
 */
package unnamed;

final class NoOpListener implements SelectionListener{

	public void onSelection(StateEvent StateEvent){}

	NoOpListener(TerminalConnection TerminalConnection1){
		super();
	}
}
