package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A "realigning" table cell renderer.
 */
final class ErrorHighlightRenderer2
                extends DefaultTableCellRenderer
{
    private final RowTableModel model;

    /**
     * Instantiates a renderer
     * 
     * @param model
     *           the model for the rows to show
     */
    public ErrorHighlightRenderer2(final RowTableModel model)
    {
        this.model = model;
    }

    /**
     * Returns a component that will display the given value instead of the cell
     * value.
     * 
     * @param table
     *           the table requesting the renderer
     * 
     * @param value
     *           the value of the cell
     * 
     * @param isSelected
     *           true if cell is selected
     * 
     * @param hasFocus
     *           true if cell has focus
     * 
     * @param row
     *           the row of the cell to render
     * 
     * @param column
     *           the column of the cell to render
     * 
     * @return the component to use to display the given cell
     */
    public Component getTableCellRendererComponent(final JTable table,
                    final Object value, final boolean isSelected,
                    final boolean hasFocus, final int row,
                    final int column)
    {
        // The superclass returns this same label for every cell, so tooltip, background and
        // alignment are set on both branches to keep values from leaking between cells.
        final JLabel result = (JLabel) super
                        .getTableCellRendererComponent(table, value,
                                        isSelected, hasFocus, row, column);

        if (value instanceof FormattedValue)
        {
            result.setToolTipText(TextUtil
                            .toHtml(((FormattedValue) value).getPattern()));

            // Selected cells keep the selection background set by the superclass.
            if (!isSelected)
            {
                result.setBackground(PerformancePanel.getRowBackground(
                                Color.WHITE, row));
            }

            // Errors are checked only for rows whose item is nullable.
            FormattedValue intRow = model.getItem(row);
            boolean errors = false;
            if (intRow.isNullable())
            {
                for (int i = 0; i < model.getColumnCount(); i++)
                {
                    Object item = model.getValueAt(row, i);
                    if (item instanceof Accessor)
                    {
                        final Accessor wrapper = (Accessor) item;
                        // An invalid accessor counts as no value and never marks an error.
                        Object wrapped = !wrapper.isValid() ? null : wrapper.getValue();
                        if (wrapped instanceof DecimalValue)
                        {
                            // Any valid nonzero decimal in any column, for example 0.5 or -1,
                            // flags the whole row; the scan stops at the first one.
                            if (((DecimalValue) wrapped).compareTo(new DecimalValue(
                                            0.0)) != 0)
                            {
                                // a non-zero value marks the row as bad
                                errors = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (errors)
            {
                result.setForeground(PortalLookAndFeel.getColor("Error"));
            }
            else
            {
                result.setForeground(table.getForeground());
            }

            result.setHorizontalAlignment(LEFT);
        }
        else
        {
            // Non-formatted cells are drawn centered on light gray with the label font and no
            // tooltip.
            result.setToolTipText(null);
            result.setBackground(Color.LIGHT_GRAY);
            result.setHorizontalAlignment(SwingConstants.CENTER);
            result.setFont(PortalLookAndFeel.getLabelFont());
        }

        return result;
    }
}
