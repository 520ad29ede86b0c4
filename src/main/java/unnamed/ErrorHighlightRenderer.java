/*
 * Table cell renderer that shows INVALID modulation values in the look-and-feel "Error" colour and
 * every other value in black. The foreground is set before the superclass call so that it applies
 * to the component returned.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ErrorHighlightRenderer extends DefaultTableCellRenderer {
	
	
	ErrorHighlightRenderer(LinkEditorSections context) {}
	

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		this.setForeground((value==ModulationType.INVALID) ? PortalLookAndFeel.getColor("Error") : Color.BLACK);
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
	}
}
