package unnamed;

/**
 * Rebuilds the circuit diagram's popup menu items when the terminal changes.
 */
final class TerminalChangeHandler implements Callback {
    private final CircuitDiagramPanel diagram;

    TerminalChangeHandler(CircuitDiagramPanel diagram) {
        this.diagram = diagram;
    }

    public final void run() {
        CircuitDiagramPanel.buildMenuItems(diagram);
    }
}
