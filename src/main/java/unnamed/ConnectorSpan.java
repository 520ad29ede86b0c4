package unnamed;

/**
 * The vertical extent of a connectable beside the circuit diagram, and the side it lies on.
 */
final class ConnectorSpan {
    private final boolean leftSide;
    private final int top;
    private final int bottom;

    ConnectorSpan(boolean leftSide, int top, int bottom) {
        this.leftSide = leftSide;
        this.top = top;
        this.bottom = bottom;
    }

    final boolean isLeftSide() {
        return leftSide;
    }

    final int getTop() {
        return top;
    }

    final int getBottom() {
        return bottom;
    }
}
