package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list cell renderer that sets a tooltip for describable entries and colors the valid ones.
 */
public final class ColoredListCellRenderer extends DefaultListCellRenderer {

  /**
   * The foreground color to use for valid items in the list.
   */
  private final Color foreground;

  /**
   * The delegate for this renderer
   */
  private final ListCellRenderer delegate;

  /**
   * Creates a new render for the specified color and delegate.
   *
   * @param pForeground the foreground color to use for valid items
   * @param pImage      an optional ListCellRenderer that this renderer will delegate to
   */
  public ColoredListCellRenderer(Color pForeground, ListCellRenderer pImage) {
    // A null delegate means the superclass renders the items.
    foreground = pForeground;
    delegate = pImage;
  }

  /**
   * Returns the rendered component; for a {@link Describable3} value the tooltip is set to its label
   * and valid values get the foreground color.
   */
  public final Component getListCellRendererComponent(
    JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    Component c;
    if (value instanceof Describable3) {
      Describable3 d = (Describable3)value;
      c = renderItem(list, index, isSelected, cellHasFocus, d);
      ((JComponent)c).setToolTipText(d.getLabel());
      // Only valid items get the foreground color. Invalid ones keep whatever the renderer set.
      if (d.isValid()) {
        c.setForeground(foreground);
      }
    } else {
      c = renderItem(list, index, isSelected, cellHasFocus, value);
    }
    return c;
  }

  /**
   * Renders the specified component.
   *
   * @param list      the JList instance the value belongs to
   * @param index     the index of the value
   * @param selected  <code>true</code> if the value is selected
   * @param focus     <code>true</code> if the value has focus
   * @param itemC     the value to render
   * @return a Component encapsulating the renderer value
   */
  private Component renderItem(JList list, int index, boolean selected, boolean focus, Object itemC) {
    // Without a delegate this instance renders the item itself.
    return (delegate == null) ?
           super.getListCellRendererComponent(list, itemC, index, selected, focus) :
           delegate.getListCellRendererComponent(list, itemC, index, selected, focus);
  }
}
