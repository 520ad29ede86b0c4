/*
 * Callback that, when the status model has output, takes a ConfigSnapshot of each component
 * context's resolved view and compares it with the snapshot from the previous run, notifying the
 * observer group when it finds a relevant change. The stored map is replaced on every run that has
 * output, so each comparison is against the run just before.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigSnapshot;

final class StateChangeDetector implements Callback
{
  private Map lastStates;
  private final ComponentStatusModel source;
  private final ObserverGroup listener;

  public StateChangeDetector(ComponentStatusModel model, ObserverGroup group)
  {
    source = model;
    listener = group;
  }

  public final void run()
  {
    if (source.hasOutput())
    {
      StateChangeDetector detector = this;
      StateChangeDetector owner = this;
      List types = source.getComponentTypes();
      Map newStates;
      newStates = new HashMap();
      for (Iterator iterator = types.iterator(); iterator.hasNext(); ) 
      {
        ComponentContext componentContext = (ComponentContext)iterator.next();
        ConfigSnapshot snapshot;
        ProtectionView view = owner.source.resolve(componentContext);
        snapshot = new ConfigSnapshot(view);
        newStates.put(componentContext, snapshot);
      }
      List types1 = detector.source.getComponentTypes();
      boolean relevantChange = false;
      // On the first run there is no previous map, so the snapshots are only recorded.
      if (detector.lastStates != null)
      {
        for (Iterator iterator = types1.iterator(); iterator.hasNext(); ) 
        {
          ConfigSnapshot lastState;
          ComponentContext componentContext;
          if (!newStates.containsKey(componentContext = (ComponentContext)iterator.next()))
            continue;
          ConfigSnapshot newState = (ConfigSnapshot)newStates.get(componentContext);
          lastState = (ConfigSnapshot)detector.lastStates.get(componentContext);
          // Only contexts whose new snapshot is enabled are tested; the loop stops at the first
          // one for which matches against the previous snapshot, possibly null for a new context,
          // returns true.
          if (newState.isEnabled())
          {
            relevantChange = newState.matches(lastState);
          }
          if (relevantChange)
            break;
        }
      }
      detector.lastStates = newStates;
      if (relevantChange)
      {
        detector.listener.notifyListeners();
      }
    }
  }
}
