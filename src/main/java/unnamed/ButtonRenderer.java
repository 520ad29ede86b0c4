/*
 * Renders table cells as a panel holding one button with a fixed label, and shows the button only
 * when the cell value is Boolean true.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

public final class ButtonRenderer extends TableCellRendererBase {

   private final JButton button;

   private final JPanel panel = new JPanel();

   public ButtonRenderer(String label) {
      if (label == null)
         throw new NullPointerException();
      button = new JButton(label);
      panel.add(button);
   }

   public final Component getTableCellRendererComponent(
                                                JTable table,
                                                Object value,
                                                boolean selected,
                                                boolean focused,
                                                int row, int column) {
      if (!selected && !focused)
         panel.setBackground(table.getBackground());
      else
         panel.setBackground(table.getSelectionBackground());
      // Null, non-Boolean values and Boolean false all hide the button, which leaves an empty
      // panel in the cell's background colour.
      if (value instanceof Boolean && ((Boolean) value).booleanValue())
         button.setVisible(true);
      else
         button.setVisible(false);
      // Every cell shares one panel and one button, so each call must reset both the background
      // and the button's visibility rather than keep what the last cell painted.
      return panel;
   }
}
