/*
 * An event listener that is notified with a GUI state event when a value changes.
 */
package unnamed;

import java.util.EventListener;

public interface ValueChangeListener extends EventListener {

  void valueChanged(GuiStateEvent event);

}
