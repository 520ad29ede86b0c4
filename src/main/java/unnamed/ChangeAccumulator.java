/*
 * Forwards change events to the ManagedObjectList at once, or, while the list is active, folds
 * them by merging into its single pendingChange for later delivery.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

final class ChangeAccumulator
  implements ChangeListener2
{
  private ManagedObjectList target;
  
  ChangeAccumulator(ManagedObjectList target)
  {
    this.target = target;
  }
  
  public final void onChange(FlaggedEvent event)
  {
    if (target.active)
    {
      if (target.pendingChange == null)
      {
        target.pendingChange = event;
      }
      else
      {
        target.pendingChange = target.pendingChange.merge(event);
      }
    }
    else {
      target.notifyListeners(event);
    }
  }
}
