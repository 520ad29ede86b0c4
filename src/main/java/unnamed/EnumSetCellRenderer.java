/*
 * Table cell renderer that draws a list or array of Alarm entries as a row of their icons through
 * EnumIconPanelBuilder, building a new panel on every call. Icon cells are sized to the largest
 * icon among the metadata's children. The background follows the table's selection color or the
 * base class's row color, and a line border marks the focused cell. The panel's accessible
 * description names each entry, then pads with Blank up to the cell count.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;

import wmt.common.framework.Alarm;
import wmt.common.framework.LabeledIconComponent;
import wmt.common.gui.utilities.EnumIconPanelBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class EnumSetCellRenderer extends TableCellRendererBase
{
  private final Dimension iconSize;
  private final Border normalBorder;
  private final Border selectedBorder;
  private final int cellCount;
  private final int columns;

  public EnumSetCellRenderer(LabeledIconComponent metadata, int preferredColumnCount)
  {
    // Cell count 5 is passed as maxCount.
    this(maxIconSize(metadata.getChildren()), 5, 1, 1, 2, 0, 1);
  }

  /**
   * Width and height are maximized separately: icons of 16x12 and 10x20 give 16x20, and an empty
   * array gives 0x0.
   */
  private static Dimension maxIconSize(Alarm[] icons)
  {
    Dimension currentMax = new Dimension(0, 0);
    Alarm[] iconArray = icons;
    int iconCount = icons.length;
    for (int index = 0; index < iconCount; index++)
    {
      Alarm entry = iconArray[index];
      Icon icon;
      icon = entry.getIcon();
      currentMax = new Dimension(Math.max(currentMax.width, icon.getIconWidth()), Math.max(currentMax.height, icon.getIconHeight()));
    }
    return currentMax;
  }

  public EnumSetCellRenderer(Dimension iconSize, int maxCount, int horizontalGap, int verticalGap, int fixedWidth, int marginLeft, int marginRight)
  {
    this.iconSize = iconSize;
    columns = 1;
    cellCount = maxCount;
    normalBorder = BorderFactory.createEmptyBorder(1, 2, 1, 0);
    // A one-pixel line in the look-and-feel color PrimaryTwo around empty insets of 0, 1, 0, 0,
    // since Math.max(0, -1) is 0; the unfocused border instead has insets 1, 2, 1, 0.
    selectedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1), BorderFactory.createEmptyBorder(Math.max(0, 0), Math.max(0, 1), Math.max(0, 0), Math.max(0, -1)));
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    if (value instanceof List)
    {
      // A List is turned into an Alarm array; any other value is cast directly, so a value that is
      // neither a list nor an Alarm array throws ClassCastException, while null passes the cast.
      value = ((List)value).toArray(new Alarm [0]);
    }
    Alarm[] entries = (Alarm[])value;
    JComponent panel;
    EnumIconPanelBuilder generator;
    JComponent component = panel = (generator = new EnumIconPanelBuilder()).build(entries, iconSize, cellCount, columns);
    int rowIndex = row;
    component.setBackground(isSelected ? table.getSelectionBackground() : getRowBackground(rowIndex, table));
    if (hasFocus)
    {
      panel.setBorder(selectedBorder);
    }
    else
    {
      panel.setBorder(normalBorder);
    }
    AccessibleContext accessibleContext = panel.getAccessibleContext();
    int cellCount = this.cellCount;
    Object obj = value;
    int count = 0;
    String str = "EnumerationSet ";
    Alarm[] alarms = (Alarm[])obj;
    // Example: entries X and Y with cell count 5 give "EnumerationSet X Y Blank Blank Blank ";
    // with more entries than cells, no Blank is added.
    if (alarms != null && alarms.length > 0)
    {
      for (int j = 0; j < alarms.length; j++)
      {
        count++;
        str = new StringBuffer().append(str).append(alarms[j].getName()).append(" ").toString();
      }
    }
    for (int k = count; k < cellCount; k++)
    {
      str = new StringBuffer().append(str).append("Blank ").toString();
    }
    accessibleContext.setAccessibleDescription(str);
    return panel;
  }
}
