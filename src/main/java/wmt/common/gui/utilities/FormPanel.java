package wmt.common.gui.utilities;

import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JPanel;

/** A panel of form rows: each row's label in column 0 and its component in column 1, from row 1 down. */
public final class FormPanel extends JPanel {
    private int nextRow = 1;

    public FormPanel() {
        super(new GridBagLayout());
    }

    /** Adds the FormRows in their order below the rows already there. */
    public void addItems(List rows) {
        for (Object item : rows) {
            FormRow row = (FormRow) item;
            add(row.getLabel(), new GridConstraints(0, nextRow).anchorWest().insets(0, 0, 6, 0).build());
            GridConstraints cell = new GridConstraints(1, nextRow++).anchorWest().insets(row.insets);
            cell.fill = row.fill;
            add(row.getComponent(), cell);
        }
    }
}
