/*
 * Combines several Enableable children into one: it is valid only if every child is valid, busy if
 * any child is busy, and its status comes from StatusUtil.combine. Listeners register on the
 * composite. A single shared propagator callback is attached to every child when the first
 * listener arrives and detached when the last one leaves. Children must be added or cleared only
 * while no listener is registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeEnableable
    implements Enableable
{

    private final List children = new ArrayList();
    final ListenerList listeners = new ListenerList();
    /**
     * One shared instance, so removeListener detaches the same callback that notifyChildren
     * attached to each child.
     */
    private final Callback propagator = new ChildChangeCommand(this);

    public CompositeEnableable()
    {
    }

    public boolean isValid()
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            Enableable child = (Enableable)iterator.next();
            if(!child.isValid())
                return false;
        }

        // An empty composite is valid and, below, never busy.
        return true;
    }

    public boolean isBusy()
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            Enableable child = (Enableable)iterator.next();
            if(child.isBusy())
                return true;
        }

        return false;
    }

    public Status getStatus()
    {
        return StatusUtil.combine(children);
    }

    public void addListener(Callback command)
    {
        boolean flag = hasListeners();
        // Inserts at position 0, where addLateListener uses 1. Children are subscribed only on the
        // change from no listeners to one.
        listeners.add(0, command);
        if(!flag && hasListeners())
            notifyChildren();
    }

    public void addLateListener(Callback command)
    {
        boolean flag = hasListeners();
        listeners.add(1, command);
        if(!flag && hasListeners())
            notifyChildren();
    }

    public void removeListener(Callback command)
    {
        boolean flag = hasListeners();
        listeners.remove(command);
        if(flag && !hasListeners())
        {
            Callback propagator = this.propagator;
            for (Object object :children) {
            	 Enableable child = (Enableable) object;
                 child.removeListener(propagator);
            }
        }
    }

    private void notifyChildren()
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            Enableable child = (Enableable)iterator.next();
            child.addListener(propagator);
        }
    }

    public boolean hasListeners()
    {
        return listeners.size() > 0;
    }

    public void addChild(Enableable xpchild)
    {
        // A child added while the composite is observed would never receive the propagator,
        // because children are subscribed only when the first listener arrives.
        assert xpchild != null && !hasListeners();
        children.add(xpchild);
    }

    public void clearChildren()
    {
        assert !hasListeners();
        children.clear();
    }
}
