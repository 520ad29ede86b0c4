package unnamed;

/**
 * The session context the screens are built in (the login's TerminalSettings hands it to
 * PanelFactory); the screens only carry it.
 */
public interface AppContext {
}
