package unnamed;

/**
 * Rebuilds the circuit diagram when the placement of its connectables changes.
 */
final class LayoutChangeHandler implements Callback {
    private final CircuitDiagramPanel diagram;

    LayoutChangeHandler(CircuitDiagramPanel diagram) {
        this.diagram = diagram;
    }

    public final void run() {
        diagram.rebuild();
        diagram.repaint();
    }
}
