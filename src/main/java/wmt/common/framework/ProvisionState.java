package wmt.common.framework;

/**
 * Where an event stands: not provisioned (NONE), provisioned and not yet raised (PENDING), raised
 * (ACTIVE), or not monitored (IDLE).
 */
public enum ProvisionState {
    NONE("None"), PENDING("Inactive"), ACTIVE("Active"), IDLE("Not monitored");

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
