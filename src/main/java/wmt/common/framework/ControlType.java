package wmt.common.framework;

/**
 * A kind of control that a timer can hold (a lock, a loopback...), known by its name.
 */
public final class ControlType {
    private final String name;

    public ControlType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
