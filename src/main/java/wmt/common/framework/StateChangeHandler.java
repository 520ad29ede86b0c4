/*
 * Refreshes the owning Equipment when it gets an ENABLED state change whose value is true. All
 * other changes are ignored.
 */
package wmt.common.framework;

final class StateChangeHandler implements StateListener {
	
    private Equipment owner;

    StateChangeHandler(Equipment owner){
        this.owner = owner;
    }

    public final void stateChanged(StateChangeEvent event) {
        if(event.getType() == StateType.ENABLED) {
            Boolean data = (Boolean)event.getValue();
            // For an ENABLED change, a null value throws NullPointerException on unboxing, and a
            // non-Boolean value throws ClassCastException.
            if((boolean)data)
                Equipment.refresh(this.owner);
        }
    }
    
}
