/*
 * Forwards each action event to ComponentSearchPanel.fireAction for the stored panel with the
 * command "Search field updated"; the event itself is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchFieldListener implements ActionListener
{
  private ComponentSearchPanel searchField;

  private SearchFieldListener(ComponentSearchPanel panel, byte unused)
  {
    searchField = panel;
  }

  public final void actionPerformed(ActionEvent event)
  {
	  ComponentSearchPanel.fireAction(searchField, "Search field updated");
  }

  SearchFieldListener(ComponentSearchPanel panel)
  {
    this(panel, (byte) 0);
  }
}
