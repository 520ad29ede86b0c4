package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds keyed child accessors and their constraints and keeps the DeltaSource children in a
 * separate list. Changes go through one TaskChain, and an accessor supplies the enabled state.
 */
public class ComponentRegistry implements DataSource {

    private List children;
    private Map components;
    private String name;
    private Label context;
    TaskChain notifier;
    private Map constraints;
    private List managed;
    private Accessor value;
    private ChangeNotifier scope;
    private boolean dirty;

    /**
     * Creates a new container that is always enabled.
     * 
     * @param context property context
     * @param name the name of the property
     * @param note the change notifier associated with the container
     */
    public ComponentRegistry(Label context, String name, ChangeNotifier note) {
        // A constant TRUE accessor makes isEnabled return true in every case.
        this(context, name, note, new ConstantValue(Boolean.TRUE));
    }

	/**
	 * Constructs a new container.
	 * 
	 * @param meta the meta information for the panel
	 * @param panelName the name of the panel
	 * @param note the change notifier associated with the container
	 * @param e the source of state information
	 */
    public ComponentRegistry(Label meta, String panelName, ChangeNotifier note, Accessor e) {
        children = new ArrayList();
        components = new HashMap();
        constraints = new HashMap();
        managed = new ArrayList();
        // The chain must exist before the state accessor and the children are added to it as
        // listeners.
        notifier = new TaskChain(new NotifierUnlocker(this));

        context = meta;
        scope = note;
        name = panelName;

        // The state accessor is listened to like a child, so changes to it reach the chain.
        notifier.addListener(e);
        value = e;
    }

    /**
     * {@inheritDoc}
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns whether the container is active.
     * 
     * @return whether the gate is open
     */
    public final boolean isActive() {
        // The Boolean is read only while the chain has listeners and the value is valid; otherwise
        // the container counts as enabled. A non-Boolean value throws ClassCastException.
        if (notifier.isActive() && value.isValid())
            return ((Boolean) value.getValue()).booleanValue();

        return true;
    }

    /**
     * Returns the source for a child.
     * 
     * @param key the key of the child
     * @return data source for the key, may be null
     */
    public final Accessor getAccessor(FormattedValue key) {
        return (Accessor) components.get(key);
    }

    /**
     * Returns the constraints of a child component.
     * 
     * @param key the key of the child
     * @return the constraints of the child, may be null
     */
    public final ColoredLabelSource getLabelSource(FormattedValue key) {
        return (ColoredLabelSource) constraints.get(key);
    }

	/**
	 * Adds a new component.
	 * 
	 * @param label the name of the component
	 * @param component the source of information, may be null
	 * @param type the constraints on the component, may be null
	 */
    public final void addComponent(FormattedValue label, Accessor component, ColoredLabelSource type) {
        // Adding the same label twice lists it twice in the keys, while both maps keep only the
        // latest component and constraints.
        children.add(label);
        components.put(label, component);
        constraints.put(label, type);

        // Every key is tied to this container's label context.
        label.setMeta(context);

        // Only DeltaSource components take part in the prepare, activate, release and change
        // checks.
        if (component instanceof DeltaSource)
            managed.add((DeltaSource) component);

        // A null component is stored under its key but never listened to.
        if (component != null)
            notifier.addListener(component);
    }

    /**
     * Returns a list of keys of children of this container.
     * 
     * @return list of keys
     */
    public final List getChildren() {
        // Returns the live list, not a copy, so changes to it alter the container.
        return children;
    }

    /**
     * Adds a new listener for changes to components of this container.
     * 
     * @param l listener interested in container-level events
     */
    public final void addListener(Callback l) {
        // isEnabled reads the value only while the chain has listeners, so adding the first
        // listener can change the result. If it changes, the chain is unlocked.
        boolean old = isActive();
        notifier.addListener(l);
        if (isActive() != old)
            notifier.unlock();
    }

    /**
     * Removes a listener for events related to this container.
     * 
     * @param l listener to remove
     */
    public final void removeListener(Callback l) {
        notifier.removeListener(l);
    }

    /**
     * Returns whether there are listeners for events of this container.
     * 
     * @return whether there are listeners for events of this container
     */
    public final boolean hasListeners() {
        return notifier.isActive();
    }

    /**
     * Prepares for a change.
     */
    public final void start() {
        // Affects only DeltaSource children, in the order they were added.
        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            s.activate();
        }
    }

    /**
     * Activates for a change.
     */
    public final void stop() {
        // Affects only DeltaSource children, in the order they were added.
        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            s.deactivate();
        }
    }

    /**
     * Releases a change.
     */
    public final void dispose() {
        // Affects only DeltaSource children, in the order they were added.
        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            s.reset();
        }
    }

    /**
     * Returns if any components have changed.
     * 
     * @return whether any components have changed
     */
    public final boolean hasPending() {
        // One task is shared by every evaluate and release pair.
        NoOpTask task = new NoOpTask();

        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            s.addListener(task);
            // The finally also releases the source that causes the early true. Later sources are
            // not evaluated.
            try {
                if (s.hasValue())
                    return true;
            } finally {
                s.removeListener(task);
            }
        }
        // Also false when there are no DeltaSource children.
        return false;
    }

    /**
     * Returns if all components are ready.
     * 
     * @return whether all components are ready
     */
    public final boolean isReady() {
        // True when there are no DeltaSource children; otherwise every one must still report its
        // first run.
        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            if (!s.isFirstRun()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes all children.
     */
    public final void clear() {
        managed.clear();
        constraints.clear();
        children.clear();

        // The map is the only record of every component, so they are unlisted before it is
        // cleared. The state accessor stays registered.
        for (Iterator i = components.values().iterator(); i.hasNext();)
            notifier.removeListener((Accessor) i.next());

        components.clear();

        // Unlocks the chain only if the container was dirty.
        setDirtyState(false);
    }

    /**
     * Returns whether any components have been modified.
     * 
     * @return whether any components have been modified
     */
    public final boolean isEmpty() {
        // True as soon as one DeltaSource child reports active; false when there are none.
        for (Iterator i = managed.iterator(); i.hasNext();) {
            DeltaSource s = (DeltaSource) i.next();
            if (s.isActive())
                return true;
        }

        return false;
    }

    /**
     * Returns the change notifier for this container.
     * 
     * @return change indicator for container
     */
    public final ChangeNotifier getSourceArray() {
        return scope;
    }

    /**
     * Sets the internal dirty state of the container.
     * 
     * @param state new dirty state of the container
     */
    private void setDirtyState(boolean state) {
        // An unchanged state causes no unlock, so repeated markDirty calls unlock only once.
        if (dirty == state)
            return ;

        dirty = state;
        notifier.unlock();
    }

    /**
     * Marks the container as dirty.
     */
    public final void markDirty() {
        setDirtyState(true);
    }

    /**
     * Returns whether the container has been marked as dirty.
     * 
     * @return whether the container has been marked as dirty
     */
    public final boolean isClosed() {
        return dirty;
    }

    /**
     * Leaves the collections and the chain null, so methods that use them throw
     * NullPointerException.
     */
    public ComponentRegistry() {
    }
}
