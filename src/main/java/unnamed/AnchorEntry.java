package unnamed;

/**
 * A group drawn on the diagram's cell grid; lines to a member start at the grid's anchor point.
 */
public interface AnchorEntry {
    boolean matches(ArgumentSource owner);

    GridRenderer getCells();
}
