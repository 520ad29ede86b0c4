/*
 * Recolours the search combo box's display field as focus moves: the look-and-feel colour
 * PrimaryThree while focused, SecondaryThree once focus is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FocusColorHandler extends FocusAdapter
{
  private SearchComboBox panel;

  /**
   * Constructor
   */
  FocusColorHandler(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void focusGained(FocusEvent event)
  {
    panel.displayField.setBackground(PortalLookAndFeel.getColor("PrimaryThree"));
  }

  public final void focusLost(FocusEvent event)
  {
    panel.displayField.setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
  }
}
