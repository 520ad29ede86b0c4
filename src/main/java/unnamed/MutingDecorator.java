/*
 * Wraps a callback so that it runs at once while the manager's mute count is zero and is otherwise
 * queued for later. Equality and the hash code depend only on the wrapped callback, so two
 * decorators of the same callback occupy a single pending entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class MutingDecorator
  implements Callback
{

  final Callback delegate;
  private Manager manager;

  public final boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null || getClass() != obj.getClass())
    {
      return false;
    }
    MutingDecorator muter = (MutingDecorator)obj;
    if (delegate != null ? !delegate.equals(muter.delegate) : muter.delegate != null)
    {
      return false;
    }
    return true;
  }

  public final int hashCode()
  {
    return delegate == null ? 0 : delegate.hashCode();
  }

  public MutingDecorator(Manager owner, Callback wrapped)
  {
    manager = owner;
    delegate = wrapped;
  }

  public final String toString()
  {
    return (new StringBuffer()).append("muting(").append(System.identityHashCode(delegate)).append(": ").append(delegate).append(")").toString();
  }

  public final void run()
  {
    // The manager's thread check comes first, before the shared pending set and queues are read or
    // changed.
    Manager.checkThread(manager);
    if (manager.muteCount == 0)
    {
      delegate.run();
      return;
    }
    // while muted, queue this callback once, grouped by priority
    if (!manager.pending.contains(this))
    {
      manager.pending.add(this);
      // ExtendedFeature delegates go to queue 1 and all others to queue 0, and each queue list is
      // created the first time it is needed.
      int priority = delegate instanceof ExtendedFeature ? 1 : 0;
      List list;
      if ((list = (List)manager.queues.get(Boxing.boxInt(priority))) == null)
      {
        list = new ArrayList();
        manager.queues.put(Boxing.boxInt(priority), list);
      }
      list.add(this);
    }
  }
}
