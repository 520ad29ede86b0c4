package unnamed;

import javax.swing.JLabel;

/** The label a table renderer reuses for every cell: opaque, so the background set per cell is painted. */
final class CellLabel extends JLabel {
    CellLabel() {
        setOpaque(true);
    }
}
