package unnamed;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

/**
 * Passes every model change on to the owning ModelBinding; the session argument is not kept.
 */
final class ModelChangeForwarder5
  implements ModelChangeListener2
{
  private ModelBinding owner;

  ModelChangeForwarder5(ModelBinding paramModelBinding, ModelSession paramModelSession)
  {
    this.owner = paramModelBinding;
  }

  public final void modelChanged(ModelEvent paramModelEvent)
  {
    ModelBinding.access$700(this.owner, paramModelEvent);
  }
}
