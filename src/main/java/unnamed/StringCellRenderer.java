/*
 * Renders a table cell as its value's text on one reused label, adding a tooltip that says whether
 * the cell is editable, a selection or row background, and a border when focused.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The StringCellRenderer displays a value as a string, with a tool tip
 * telling whether the cell can be edited.
 */
public final class StringCellRenderer
	extends TableCellRendererBase
{
	/**
	 * One label serves every call, so each call must set every property it may have changed
	 * before.
	 */
	private final CellLabel label = new CellLabel();

	public StringCellRenderer()
	{
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		String text = null;
		String tooltip = null;
		// A null value shows no text and no tooltip.
		if (value != null)
		{
			text = value.toString();

			if (table.isCellEditable(row, col))
				tooltip = "(Click or F2 to edit)";
			else
				tooltip = "(Not editable)";
		}

		label.setText(text);
		label.setToolTipText(tooltip);

		if (isSelected)
			label.setBackground(table.getSelectionBackground());
		else
			label.setBackground(getRowBackground(row, table));

		if (hasFocus)
		{
			label.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1));

			// A focused editable cell takes the row background even when it is selected.
			if (table.isCellEditable(row, col))
				label.setBackground(getRowBackground(row, table));
		}
		else
		{
			// The border is cleared because the same label is reused for the next cell.
			label.setBorder(null);
		}

		// A null value is described as "String null".
		label.getAccessibleContext().setAccessibleDescription("String " + (value == null ? null : value.toString()));
		return label;
	}
}
