package unnamed;

/**
 * The state of a control, as the grid cells and flags hold it.
 */
public enum ControlState {
    NONE, DISABLED
}
