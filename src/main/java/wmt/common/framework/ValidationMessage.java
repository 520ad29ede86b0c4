package wmt.common.framework;

/**
 * A message about a value that failed or passed validation, with its severity.
 */
public final class ValidationMessage {
    private final Severity severity;
    private final String text;

    public ValidationMessage(Severity severity, String text) {
        this.severity = severity;
        this.text = text;
    }

    /** A message that is an error unless valid is set. */
    public ValidationMessage(boolean valid, String text) {
        this(valid ? Severity.INFO : Severity.ERROR, text);
    }

    public Severity getSeverity() {
        return severity;
    }

    public String toString() {
        return text;
    }
}
