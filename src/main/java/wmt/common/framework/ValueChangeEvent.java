/*
 * Event carrying a name, an ActionType and an array of string arguments from a source. All three
 * are set once and returned as given.
 */
package wmt.common.framework;

import java.util.EventObject;

public final class ValueChangeEvent extends EventObject {
	
    private final String name;
    private final ActionType type;
    private final String[] args;

    public ValueChangeEvent(Object source, String name, ActionType type, String[] args) {
        super(source);
        this.name = name;
        this.type = type;
        this.args = args;
    }

    public final ActionType getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the array passed to the constructor itself, not a copy.
     */
    public final String[] getArgs() {
        return this.args;
    }

}
