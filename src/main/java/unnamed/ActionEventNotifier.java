/*
 * Sends each listener passed to execute an ACTION_PERFORMED event with the command "Selected",
 * using the stored combo box as the event source; an argument that is not an ActionListener throws
 * ClassCastException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionEventNotifier
  implements ListenerCallback
{

  private SearchComboBox source;
  ActionEventNotifier(SearchComboBox comboBox)
  {
    source = comboBox;
  }

  public final void execute(Object obj)
  {
    ActionListener actionlistener = (ActionListener)obj;
    ActionEvent actionevent = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "Selected");
	  actionlistener.actionPerformed(actionevent);
  }
}
