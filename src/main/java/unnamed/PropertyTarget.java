package unnamed;

/**
 * Told, on the event thread, how parsing a text in the background ended: setProperty with the
 * parsed value, or send with the text that could not be parsed.
 */
public interface PropertyTarget {
    void setProperty(String text, Object value);

    void send(String text);
}
