package unnamed;

/**
 * Receives the events of a panel.
 */
interface PanelEventHandler {
    void handle(ObjectEvent e);
}
