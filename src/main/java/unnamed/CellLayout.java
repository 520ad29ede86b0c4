package unnamed;

/**
 * Places the rows of a form: the cells (column, row) of a member's label and of its field.
 */
public interface CellLayout {
    IntPair labelCell(Object member);

    IntPair fieldCell(Object member);
}
