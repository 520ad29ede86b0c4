package wmt.common.framework;

import unnamed.FlaggedEvent;
import unnamed.ChangeListener2;

public final class ModelEventForwarder implements ChangeListener2
{
  private ValueStore model;

  public ModelEventForwarder(ValueStore model)
  {
    this.model = model;
  }

  /**
   * Only the event's flag reaches the store; the rest of the event is not used.
   */
  public final void forwardEvent(FlaggedEvent event) {
    this.model.applyFlag(event.getFlag());
  }
}
