/*
 * Moves the configuration state machine to its next state when a poll completes. Events for
 * anything but the pending request reset the state to 0. A nonzero event code, or a valid
 * transaction, also leads to 0. Otherwise the first read entry picks the state.
 */
package unnamed;

final class ConfigPollHandler implements SelectionListener {
	private ConfigurationStateMachine handleEvent = null;
	
	ConfigPollHandler(ConfigurationStateMachine configToUse) {
		handleEvent = configToUse;
	}
	
	public final void onSelection(final StateEvent event) {
		Transaction completedAction;
		
		// Stale or unsolicited events reset the state to 0 and return early, so they never pick a
		// successor state.
		if(handleEvent.getPendingRequest() == null || !(handleEvent.getPendingRequest().equals(event.getSource()))) {
			handleEvent.setState(0);
			return;
		}
		
		int successorState = 0;
		if(event.getCode() != 0) {
			successorState = 0;
		} else if((completedAction = handleEvent.getPendingRequest().getTransaction()).isValid()) {
			if(completedAction.hasStatus(66)) {
				successorState = 0;
			} else {
			   successorState = 0;
			   completedAction.describeEntries();
			}
		} else {
			Object[] readValues = completedAction.getEntries();
			final int resCode = ((IntegerValue)readValues[0]).getValue();
			new StringBuffer().append("Config poll switch value - ").append(resCode).toString();
			// Example: a value of 1 or 2 moves to state 7, 3 moves to 8, 4 moves to 9, and
			// anything else moves to 0.
			switch(resCode) {
			case 1: case 2:
				successorState = 7;
				break;
			case 3:
				successorState = 8;
				break;
			case 4:
				successorState = 9;
				break;
			default:
				successorState = 0;
			}
		}
		handleEvent.setState(successorState);
	}
}
