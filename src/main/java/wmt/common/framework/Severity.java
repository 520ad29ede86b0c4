package wmt.common.framework;

/**
 * Severity of an alarm or message, ordered from least to most severe.
 */
public enum Severity {
    CLEAR("Clear"), INFO("Information"), INDETERMINATE("Indeterminate"), WARNING("Warning"),
    MINOR("Minor"), MAJOR("Major"), ERROR("Error"), CRITICAL("Critical");

    /** The severity given to a message that names none. */
    public static final Severity DEFAULT = ERROR;

    /** Terminal severity levels in the order of ITU X.733: 1 cleared to 6 warning. */
    private static final Severity[] LEVELS = {INDETERMINATE, CLEAR, INDETERMINATE, CRITICAL, MAJOR, MINOR, WARNING};

    private final String label;

    Severity(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return label;
    }

    /** Name of the icon that stands for this severity. */
    public String getIconDescription() {
        return name().toLowerCase() + ".gif";
    }

    /** An unknown level is indeterminate. */
    public static Severity fromLevel(int level) {
        return level >= 0 && level < LEVELS.length ? LEVELS[level] : INDETERMINATE;
    }

    /** Matches a name or a label regardless of case; anything else is indeterminate. */
    public static Severity parse(String text) {
        for (Severity s : values())
            if (s.name().equalsIgnoreCase(text) || s.label.equalsIgnoreCase(text)) return s;
        return INDETERMINATE;
    }

    public String toString() {
        return label;
    }
}
