package unnamed;

import java.awt.GridBagConstraints;

/**
 * Places the rows of a form: the cells of a member's label and of its field.
 */
public interface CellLayout {
    GridBagConstraints labelCell(Object member);

    GridBagConstraints fieldCell(Object member);
}
