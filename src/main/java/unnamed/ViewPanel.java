/*
 * Contract for a view that exposes its Swing component and is attached to a model event.
 */
package unnamed;

import javax.swing.JComponent;
import wmt.common.framework.AttributedEvent;

public interface ViewPanel
{

  public abstract JComponent getComponent();

  public abstract void attach(AttributedEvent modelEvent);
}
