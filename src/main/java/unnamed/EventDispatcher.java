/*
 * Listener support bound to ValueChangeListener and GuiStateEvent; each dispatch casts both and
 * calls valueChanged, so other types fail the cast.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

public final class EventDispatcher
  extends TypedListenerSupport
{
  public EventDispatcher()
  {
    super(ValueChangeListener.class, GuiStateEvent.class);
  }
  
  protected final void dispatchEvent(EventListener listener, EventObject itemEvent)
  {
    ((ValueChangeListener)listener).valueChanged((GuiStateEvent)itemEvent);
  }
}
