/*
 * List renderer that shows each RangeModel item by its display string; the constructor's model is
 * ignored.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class DisplayStringListRenderer
  extends DefaultListCellRenderer
{
  DisplayStringListRenderer(ColumnDescriptor model) {}
  
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    // Any item that is not a RangeModel fails this cast.
    value = ((RangeModel)value).toDisplayString();
    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
  }
}
