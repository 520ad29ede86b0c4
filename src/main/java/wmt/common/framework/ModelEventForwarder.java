/*
 * Relays each change event to the wrapped ServiceComponentBase by passing the event's flag to its
 * applyFlag method, and keeps no other state.
 */
package wmt.common.framework;

import unnamed.FlaggedEvent;
import wmt.common.framework.ChangeListener2;

public final class ModelEventForwarder implements ChangeListener2
{
  private ServiceComponentBase model;

  public ModelEventForwarder(ServiceComponentBase model)
  {
    this.model = model;
  }

  public final void onChange(FlaggedEvent event) {
    this.model.applyFlag(event.getFlag());
  }
}
