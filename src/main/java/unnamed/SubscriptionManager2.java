/*
 * Tracks publisher targets and the set of local ones, which decide whether a value is applied
 * through a session. handle registers each target and attaches a state listener, and updateActive
 * keeps the active set in step with isLocal and runs every registered callback. setValue applies a
 * value directly when no target is active, or else opens one session that all active targets share
 * as listener; reset closes the last such session.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import wmt.common.gui.utilities.GuiUtils;

public final class SubscriptionManager2
  implements Settable, PublisherTargetHandler
{
  final Set activeItems = new HashSet();
  final Set listeners = new HashSet();
  private final ProtocolContext factory;
  private SessionHandler current;
  Map itemStates = new HashMap();
  
  public SubscriptionManager2(ProtocolContext factory)
  {
    this.factory = factory;
  }
  
  public final void handle(PublisherTarget signal)
  {
    itemStates.put(signal, signal.getModel());
    // The session created here is not kept; current is set only by setValue.
    factory.createSession(signal.getModel());
    if (signal.isLocal()) {
      activeItems.add(signal);
    }
    signal.addAction(new ItemStateListener(this, signal));
  }
  
  public final void scheduleNotify()
  {
    GuiUtils.invokeLater(new NotifyTask(this));
  }
  
  public final boolean isEnabled()
  {
    return !activeItems.isEmpty();
  }
  
  public final void addListener(Callback task)
  {
    listeners.add(task);
  }
  
  public final void reset()
  {
    if (current == null) {
      return;
    }
    // current is not cleared, so a second reset calls close again on the same session.
    current.close();
  }
  
  public final boolean isSet()
  {
    Iterator it = activeItems.iterator();
    while (it.hasNext())
    {
      PublisherTarget item = (PublisherTarget)it.next();
      if (item.isReady()) {
        return true;
      }
    }
    return false;
  }
  
  public final void refreshActive()
  {
    Iterator it = activeItems.iterator();
    while (it.hasNext())
    {
      PublisherTarget item = (PublisherTarget)it.next();
      if (item.isReady()) {
        item.setListener(new ReadyItemListener(this));
      }
    }
  }
  
  public final void setValue(Updatable value)
  {
    if (!isEnabled())
    {
      // With no active target, the value updates itself at once and completion is posted to the
      // GUI thread.
      value.update();
      GuiUtils.invokeLater(new CompletionTask(this));
      return;
    }
    current = factory.createSession(value);
    Iterator i$ = activeItems.iterator();
    while (i$.hasNext())
    {
      PublisherTarget item = (PublisherTarget)i$.next();
      item.setListener(current);
    }
    current.open();
  }
  
  /**
   * Both sets are HashSets, so repeats are ignored and callbacks run in no fixed order.
   */
  void updateActive(PublisherTarget item)
  {
    if (item.isLocal()) {
      activeItems.add(item);
    } else {
      activeItems.remove(item);
    }
    Iterator it = listeners.iterator();
    while (it.hasNext())
    {
      Callback listener = (Callback)it.next();
      listener.run();
    }
  }
}
