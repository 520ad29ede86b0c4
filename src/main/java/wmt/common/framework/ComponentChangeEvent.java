/*
 * Event carrying a required TerminalServicesEventType handle and an optional payload, with the
 * source held by EventObject.
 */
package wmt.common.framework;

import java.util.EventObject;

import unnamed.Preconditions;

public final class ComponentChangeEvent extends EventObject {
	
	// never null;
	private final TerminalServicesEventType handle;
	private final Object payload;
	
	public ComponentChangeEvent(Object source, TerminalServicesEventType handle, Object payload) {
		super(source);
		
		// Only the handle is checked, so a null payload is allowed.
		Preconditions.checkNoNulls(handle);
		
		this.handle = handle;
		this.payload = payload;
	}

	
	public final TerminalServicesEventType getHandle() {
		return handle;
	}
	
	public final Object getPayload() {
		return payload;
	}
}
