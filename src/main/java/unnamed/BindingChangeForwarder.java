/*
 * Update listener that passes each model change event on to ModelBinding.forwardChange, together
 * with the binding it was created for.
 */
package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class BindingChangeForwarder
  implements UpdateListener
{
  private ModelBinding owner;

  BindingChangeForwarder(ModelBinding binding, ModelSession session)
  {
    this.owner = binding;
  }

  public final void modelChanged(AttributedEvent event)
  {
    ModelBinding.forwardChange(this.owner, event);
  }
}
