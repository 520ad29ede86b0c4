package wmt.common.framework;

/**
 * Where an event of the terminal's log stands: a raised alarm row still active (ACTIVE), one
 * cleared since (PENDING), a row that raises no alarm, such as a clear (IDLE), or a critical one
 * (NONE).
 */
public enum ProvisionState {
    NONE("None"), PENDING("Inactive"), ACTIVE("Active"), IDLE("Cleared");

    private final String text;

    ProvisionState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Name of the icon that stands for this state. */
    public String getIconDescription() {
        return "state_" + name().toLowerCase() + "16.gif";
    }

    public String toString() {
        return text;
    }
}
