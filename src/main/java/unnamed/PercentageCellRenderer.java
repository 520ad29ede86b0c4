/*
 * Renders a table cell as a percentage bar. One gauge is reused for every cell, so each call must
 * reset all of its text, range, value and border. The focused cell gets a line border, and the
 * accessible description repeats the shown text.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PercentageCellRenderer implements TableCellRenderer
{
	private final AnimatedBarLabel gauge;

	private Border border = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

	public PercentageCellRenderer(final int limit)
	{
		this.gauge = new AnimatedBarLabel(500);
		this.gauge.setPreferredSize(new Dimension(100, 10));
		this.gauge.setOpaque(false);
	}

	public Component  getTableCellRendererComponent(
		final JTable table,
		final Object value,
		final boolean isSelected,
		final boolean hasFocus,
		final int rowIndex,
		final int vColIndex)
	{
		// Null maps to -1, so null and any negative number both show a dash with an empty bar
		// whose maximum is 0. A value that is not a Number throws ClassCastException.
		final int percent = (value == null) ?
			-1
			:
			((Number)value).intValue();
		if(percent < 0)
		{
			this.gauge.setText("-");
			this.gauge.reset(0);
			this.gauge.setMaxValue(0);
		}
		else
		{
			// Values are not clamped: 150 shows "150%" against a maximum of 100.
			this.gauge.setText(percent + "%");
			this.gauge.reset(0);
			this.gauge.setMaxValue(100);
			this.gauge.setValue(percent);
		}
		if(hasFocus)
		{
			this.gauge.setBorder(border);
		}
		else
		{
			this.gauge.setBorder(null);
		}

		final AccessibleContext context = gauge.getAccessibleContext();
		final java.lang.String label = this.gauge.getText();
		// The description is built from the text just set, for example "Percentage 40%" or
		// "Percentage -".
		context.setAccessibleDescription(new StringBuffer().append("Percentage ").append(label).toString());
		return gauge;
	}
}
