/*
 * Listener contract that receives each BrowserEvent through handleEvent.
 */
package unnamed;

import java.util.EventListener;

public interface BrowserEventListener extends EventListener
{
   public void handleEvent(BrowserEvent event);
}
