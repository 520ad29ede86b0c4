/*
 * Named constants of a kind; subclasses add kinds through the protected constructor, and toString
 * gives the name.
 */
package wmt.common.framework;

/** The kind of a StateChangeEvent. */
public class StateType {
    public static final StateType ENABLED = new StateType("ENABLED");

    private final String name;

    protected StateType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
