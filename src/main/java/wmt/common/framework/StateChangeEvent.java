/*
 * Event carrying a required StateType and an optional value from a source.
 */
package wmt.common.framework;

import java.util.EventObject;

import unnamed.Preconditions;

public final class StateChangeEvent extends EventObject {
	
    private final StateType type;
    private final Object value;

    public StateChangeEvent(Object source, StateType type, Object value) {
        super(source);
        // A null type fails here. A null value is accepted.
        Preconditions.checkNoNulls(type);
        this.type = type;
        this.value = value;
    }

    public final StateType getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }
    
}
