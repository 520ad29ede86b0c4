/*
 * Renders table cells as a centred icon on one reused opaque label, with the cell value's text as
 * both tooltip and accessible description. The label's minimum and preferred size follow the
 * largest icon set so far plus four pixels, starting from 16 by 16.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public final class IconCellRenderer extends TableCellRendererBase {
	private Icon normalIcon;
	private Icon selectedIcon;
	private final JLabel label;
	private int iconHeight;
	private int iconWidth;

	public final Component getTableCellRendererComponent(JTable table, Object object,
			boolean selected, boolean hasFocus, int row, int column) {
		if (selected) {
			this.label.setBackground(table.getSelectionBackground());
		} else {
			this.label.setBackground(getRowBackground(row, table));
		}

		Icon icon = null;

		// A null value picks selectedIcon if one is set, and anything else picks normalIcon; row
		// selection affects only the background.
		if (object == null)
			icon = this.selectedIcon;
		if (icon == null)
			icon = this.normalIcon;

		String toolTip;
		if (object != null)
			toolTip = object.toString();
		else {
			toolTip = null;
		}
		this.label.setIcon(icon);
		this.label.setHorizontalAlignment(SwingConstants.CENTER);
		this.label.setToolTipText(toolTip);
		this.label.getAccessibleContext().setAccessibleDescription(toolTip);

		return this.label;
	}

	public IconCellRenderer() {
		this.normalIcon = null;

		this.selectedIcon = null;

		this.label = new JLabel();

		this.iconWidth = 16;

		this.iconHeight = 16;

		this.label.setOpaque(true);
		updateSize();
	}

	private void resize(Icon icon) {
		if (icon != null) {
			// The sizes only grow: setting a 10-pixel icon after a 24-pixel one keeps 24, giving a
			// 28-pixel label.
			this.iconWidth = Math.max(this.iconWidth, icon.getIconWidth());
			this.iconHeight = Math.max(this.iconHeight, icon.getIconHeight());
			updateSize();
		}
	}

	private void updateSize() {
		Dimension dimension = new Dimension(this.iconWidth + 4,
				this.iconHeight + 4);
		this.label.setMinimumSize(dimension);
		this.label.setPreferredSize(dimension);
	}

	public final void setNormalIcon(Icon icon) {
		this.normalIcon = icon;
		resize(icon);
	}

	public final void setSelectedIcon(Icon icon) {
		this.selectedIcon = icon;
		resize(icon);
	}
}
