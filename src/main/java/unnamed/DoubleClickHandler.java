/*
 * Mouse listener that commits the search combo box's selection only when a click event reports a
 * count of exactly two.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickHandler extends MouseAdapter
{
  private SearchComboBox panel;

  /**
   * Constructor
   */
  DoubleClickHandler(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void mouseClicked(MouseEvent event)
  {
    if (event.getClickCount() == 2)
    {
      panel.commitSelection();
    }
  }

}
