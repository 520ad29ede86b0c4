package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Tracks which objects each dependent relies on, keeping one forwarder per object.
 */
public final class DependencyRegistry
{
    private final InputHandler tracker;
  
    // The objects registered for each dependent
    private Map dependents;
    // The forwarder created for each registered object
    private Map holders;

    public DependencyRegistry(final InputHandler tracker)
    {
        super();
        this.dependents = new HashMap();
        this.holders = new HashMap();
        this.tracker = tracker;
    }

    public final InputHandler getTracker()
    {
        return this.tracker;
    }

    // Registers the object for the dependent; the dependent gets a handler when its first object is added
    public final void addDependent(final Object o, final Dependent dependent)
    {
        final Set set;
        // Emptiness is checked before adding, so the handler is attached only for the dependent's
        // first object.
        final boolean empty = (set = (Set) OperandList.getOrPut(this.dependents, dependent, new HashSet())).isEmpty();
        set.add(o);
        final InputForwarder forwarder = (InputForwarder) OperandList.getOrPut(this.holders, o, new InputForwarder(this.tracker, o));
      
        this.tracker.register(o, dependent, true);
        
        // Only the first object's forwarder becomes the dependent's handler; later objects are
        // registered with the tracker alone.
        if (empty)
        	dependent.addHandler(forwarder);	
    }

    // Clears all the dependents and references from this Registry object
    public final void clearAll()
    {
        final Set<Dependent> keySet = (Set<Dependent>) this.dependents.keySet();
        
        for (final Dependent dependent : keySet)
        {
            // Each dependent is unregistered before the maps are cleared, since notifyDependents
            // reads both maps.
            this.notifyDependents(dependent);
        }
        this.holders.clear();
        this.dependents.clear();
    }

    // Unregisters the dependent's objects from the tracker and detaches their handlers
    private void notifyDependents(final Dependent dependent)
    {
        // With no tracker, nothing is unregistered and no handlers are removed.
        if (this.tracker != null)
        {
            final Set set;
            if ((set = (Set) this.dependents.get(dependent)) != null)
            {
                final Iterator iterator = set.iterator();
                while (iterator.hasNext())
                {
                    final Object next;
                    this.tracker.unregister(next = iterator.next(), dependent);
                    dependent.removeHandler((MouseInputAdapter) this.holders.get(next));
                }
            }
        }
    }

    public final void removeDependents(final Dependent dependent)
    {
        this.notifyDependents(dependent);
        // Forwarders in holders are kept after a dependent is removed; only clearAll empties them.
        this.dependents.remove(dependent);
    }

    public final void removeObject(final Object o)
    {
        if (this.tracker != null)
        {
            this.tracker.remove(o);
        }
    }

    /** Another name a caller uses for addDependent. */
    public final void add(final Object o, final Dependent dependent)
    {
        addDependent(o, dependent);
    }

    /** Another name a caller uses for clearAll. */
    public final void reset()
    {
        clearAll();
    }

    /** Forgets the objects a dependent was registered for, before it registers anew. */
    public final void register(final Dependent dependent)
    {
        removeDependents(dependent);
    }
}
