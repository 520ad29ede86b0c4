/*
 * Panel provider that supplies no panel, since getPanel returns null, and only publishes four
 * panel column types in a fixed order.
 */
package unnamed;

import javax.swing.JPanel;

public final class DefaultPanelProvider
  implements PanelProvider
{
  static
  {
    new ColumnFlag(false);
    new ColumnFlag(false);
    new ColumnFlag(true);
    new ColumnFlag(true);
    new ColumnFlag(true);
    new ColumnFlag(false);
    new ColumnFlag(false);
  }
  
  public static final ColumnInfo[] types = {
    Attributes2.FIRST_PANEL_TYPE, 
    Attributes2.SECOND_PANEL_TYPE, 
    Attributes2.THIRD_PANEL_TYPE, 
    Attributes2.FOURTH_PANEL_TYPE };
  
  public final JPanel getPanel() {
    return null;
  }
}
