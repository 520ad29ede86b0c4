package unnamed;

import javax.swing.JLabel;

/**
 * A sortable table's sorting, as its header shows it: the sorter (which column, which order), and
 * the header label's tool tip for a column's text and its order.
 */
interface SortModel
{
    SelectableTableModel2 getSorter();

    void updateTooltip(JLabel label, String text, String order);
}
