/*
 * Maps a service result onto its owner's state. Both success results go through applyWarnings,
 * which sets the warning mark, turns communication and failure flags on, then notifies listeners,
 * completion and the model in that order. A failure turns those flags off around reporting the
 * messages, and a not-responding result adds the messages and marks the node bad.
 */
package wmt.common.framework;

final class StatusListener2 implements ServiceResultHandler {

	private ServiceComponentBase owner;

    StatusListener2(ServiceComponentBase record) {
    	owner = record;
    }
    
	public final void handleEvent(ServiceResult status, String[] warningMessages) {
		if (status == ServiceResult.SUCCESS) {
			applyWarnings(null);
		} else if (status == ServiceResult.SUCCESS_WITH_WARNINGS) {
			applyWarnings(warningMessages);
		} else if (status == ServiceResult.FAILURE) {
		    owner.setFailureState(false);
		    owner.onServiceFailed(warningMessages);
		    owner.setCommunicationState(false);
		} else if (status == ServiceResult.FAILURE_NOT_RESPONDING) {
	        owner.addWarningMessages(warningMessages);
	        owner.nodeStateListener.nodeMarkedBad();
	        owner.onServiceNotResponding();
        } else {
			// With assertions enabled, any other result value fails here.
			assert false;
		}
	}

	/**
	 * Set warnings if there are any
	 */
	private void applyWarnings(String[] warningMessages) {
		boolean hasWarnings = (warningMessages != null);
		if (hasWarnings) {
		    owner.setMarkAsBad(true, true);
    		owner.addWarningMessages(warningMessages);
		} else {
		    owner.setMarkAsBad(false, false);
		}
	    
		owner.setCommunicationState(true); 
		owner.setFailureState(true);
		
		owner.notifyModelChangeListeners(null, null);
		owner.notifyServiceComplete();
		owner.updateModel();
	}
	

}
