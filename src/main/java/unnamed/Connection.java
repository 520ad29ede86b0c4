package unnamed;

/**
 * Marker of a connection to a terminal (TerminalConnection).
 */
public interface Connection {
}
