/*
 * Passes each model-change event on to the listener held in the ModelHolder's listener field,
 * reading that field anew for every event.
 */
package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class  HolderChangeForwarder implements UpdateListener
{
  private ModelHolder target;

  HolderChangeForwarder(ModelHolder modelholder)
  {
    target = modelholder;
  }

  public final void modelChanged(AttributedEvent modelevent)
  {
    target.listener.modelChanged(modelevent);
  }
}
