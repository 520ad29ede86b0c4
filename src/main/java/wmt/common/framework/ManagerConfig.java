package wmt.common.framework;

import javax.swing.Icon;

/**
 * State of a managed service or component: whether it may start, is configured and running, and
 * the text that describes it.
 */
public final class ManagerConfig implements AvailabilityDetails {

    /** Configured and running; it carries no text of its own. */
    public static final ManagerConfig DEFAULT = new ManagerConfig("", true);
    public static final ManagerConfig NOT_CONFIGURED = new ManagerConfig("Not configured", false);

    private final String text;
    private final boolean running;

    public ManagerConfig(String text, boolean running) {
        this.text = text;
        this.running = running;
    }

    /** True when the state has text worth showing. */
    public boolean isValid() {
        return text.length() > 0;
    }

    public boolean isStartAllowed() {
        return running;
    }

    public boolean isReady() {
        return running;
    }

    public boolean isUsable() {
        return running;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return running;
    }

    public boolean isAvailable() {
        return running;
    }

    public boolean isSet() {
        return running;
    }

    /** The state of a pair: it runs only when both run, and the texts are joined. */
    public ManagerConfig merge(ManagerConfig other) {
        if (other == null || other == this) return this;
        String joined = !isValid() ? other.text : !other.isValid() ? text : text + ", " + other.text;
        return new ManagerConfig(joined, running && other.running);
    }

    public String getText() {
        return text;
    }

    public Icon getIcon() {
        return null;
    }

    public String toString() {
        return text;
    }
}
