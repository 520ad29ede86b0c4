package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.AttributedEvent;

final class  ModelChangeForwarder4 implements ModelChangeListener
{
  private ModelHolder target;

  ModelChangeForwarder4(ModelHolder modelholder)
  {
    target = modelholder;
  }

  /**
   * Reads the holder's listener at event time, so replacing it redirects later events.
   */
  public final void modelChanged(AttributedEvent modelevent)
  {
    target.listener.modelChanged(modelevent);
  }
}
