package unnamed;

/**
 * The state a connection cell is drawn in (ConnectionCellView.setCellState): the active cell gets
 * a border of its own.
 */
public final class CellState
{
    public static final CellState ACTIVE = new CellState("Active");

    private final String name;

    private CellState(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
