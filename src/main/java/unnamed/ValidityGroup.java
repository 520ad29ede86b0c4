package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;

/**
 * A group of controls that share the same visibility and enabled state.
 */
public final class ValidityGroup
{
    /**
     * Map from {@link Component}s to their {@link ComponentStateHandler}s
     */
    private final Map components = new HashMap();
    /**
     * Package-visible group-wide flags; the setters below change them and then refresh every
     * handler.
     */
    boolean enabledFlag = true;
    boolean visibleFlag = true;

    /**
     * Add a {@link Component} to this group.
     * 
     * @param component
     *                  supplies the {@link Component} to add.
     */
    public void add(final Component component)
    {
        Preconditions.checkNoNulls(component);
        // Duplicates are caught only with assertions enabled; otherwise the new handler replaces
        // the old one in the map.
        assert !components.containsKey(component)
                        : "This component is already in this validity group!";
    
        ComponentStateHandler componentStateHandler = 
                        new ComponentStateHandler(this, component);
        // The new component gets the group's current state before it is added to the map.
        componentStateHandler.refreshEnabled();
        components.put(component, componentStateHandler);
    }

    /**
     * Remove a {@link Component} from this group.
     * 
     * @param component
     *                  supplies the {@link Component} to remove.
     * 
     * @return true if <code>component</code> was removed,
     *         or false if it was not found.
     */
    public boolean remove(final Component component)
    {
        Preconditions.checkNoNulls(component);
    
        // Only the handler is dropped; the component keeps whatever enabled state was last
        // applied.
        if (components.remove(component) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Sets the visibility state of this group.
     * 
     * @param visible
     *                  supplies the new state of visible.
     */
    public void setVisible(final boolean visible)
    {
        visibleFlag = visible;
        refresh();
    }

    /**
     * Sets the enabled state of this group.
     * 
     * @param enabled
     *                  supplies the new state of enabled.
     */
    public void setActive(final boolean active)
    {
        setVisible(active);
    }

    public void setValid(final boolean valid)
    {
        setEnabled(valid);
    }

    public void reset()
    {
        resetAll();
    }

    public void setEnabled(final boolean enabled)
    {
        enabledFlag = enabled;
        refresh();
    }

    /**
     * Set the enabled state of an individual component.
     * 
     * @param component
     *                  The component to set the enabled state of.
     * @param enabled
     *                  The new enabled state.
     */
    public void setComponentEnabled(final Component component, final boolean enabled)
    {
        // An unknown component is an error; it is not added.
        if (components.containsKey(component))
        {
            ComponentStateHandler handler = 
                            (ComponentStateHandler) components.get(component);
            handler.setEnabledFlag(enabled);
            // Reapplies at once, so the individual flag takes effect without a group refresh.
            handler.refreshEnabled();
        }
        else
        {
            throw new IllegalArgumentException("Component not found: "
                            + component);
        }
    }

    /**
     * Applies the given flag to the component and, if a scroll pane, to both
     * its viewport and its column header.
     * 
     * @param component
     *                  the component to flag
     * 
     * @param flag
     *                  the flag to apply
     * 
     */
    public static void applyEnabled(final Component component, 
                    final boolean flag)
    {
        component.setEnabled(flag);
    
        if (component instanceof JScrollPane)
        {
            JScrollPane scroller = (JScrollPane) component;
    
            // The viewport and column header get their enabled state set from flag; a missing
            // column header is null and is skipped.
            applyToPart(scroller.getViewport(), flag);
            applyToPart(scroller.getColumnHeader(), flag);
        }
    }

    /**
     * Applies the given flag to the component's enabled state, if it is there.
     * 
     * @param component
     *                the component to flag
     * @param flag
     *                the flag to apply
     */
    private static void applyToPart(final Component component, 
                    final boolean flag)
    {
        if (component != null)
        {
            component.setEnabled(flag);
        }
    }

    /**
     * Stops editing any components which may be in edit mode.
     */
    public void resetAll()
    {
        // Works on a copy of the handlers, so changes to the group during the loop do not disturb
        // iteration.
        List controls = new ArrayList(components.values());
        for (Iterator iterator = controls.iterator();
                        iterator.hasNext(); )
        {
            ComponentStateHandler state = (ComponentStateHandler) iterator.next();
    
            state.stopEditing();
        }
    }

    /**
     * refresh the validity state by updating the enabled and visible state
     * of all the components in this group.
     */
    private void refresh()
    {

    
        // Iterates a snapshot, as resetAll does; visibility changes are also applied through
        // refreshEnabled.
        List controls = new ArrayList(components.values());
        for (Iterator iterator = controls.iterator();
                        iterator.hasNext(); )
        {
            ComponentStateHandler state = (ComponentStateHandler) iterator.next();
    
            state.refreshEnabled();
        }
    }

    /**
     * Remove all components from this group.
     */
    public void clear()
    {
        // Handlers are discarded without restoring any component state.
        components.clear();
    }
}
