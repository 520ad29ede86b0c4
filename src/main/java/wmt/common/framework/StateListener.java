/*
 * Receives StateChangeEvent notifications, in the form StateEventMulticaster delivers them.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface StateListener extends EventListener {
	
    void stateChanged(StateChangeEvent event);
    
}
