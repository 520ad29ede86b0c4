package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Maps enabled groups to users of the group.
 */
public final class ComponentEnabler {

    /**
     * Each group maps to a list of components; registering a component twice keeps it twice, and a
     * component may sit under several groups.
     */
    private Map componentsByGroup;

    /**
     * Creates a new mapping.
     */
    public ComponentEnabler() {
        this.componentsByGroup = new HashMap();
    }

    /**
     * Clears the mapping.
     */
    public final void clear() {
        // Drops the registrations only; components keep their current enabled state.
        this.componentsByGroup.clear();
    }

    /**
     * Registers a component under a group.
     *
     * @param group group to map
     * @param source component enabled along with the group
     */
    public final void register(UnorderedPair group, JComponent source) {
        List components = (List) this.componentsByGroup.get(group);
        // The list for a group is created on its first registration.
        if (components == null) {
            components = new ArrayList();
            this.componentsByGroup.put(group, components);
        }
        components.add(source);
    }

    /**
     * Applies the current enabled states to all components.
     *
     * @param enabledGroups groups that should be enabled
     */
    public final void applyEnabled(UnorderedPair[] enabledGroups) {
        // Groups match by UnorderedPair equality; groups passed in with no registrations are
        // ignored, and registered groups not passed in are disabled.
        Set enabled = new HashSet(Arrays.asList(enabledGroups));
        Iterator iterator = this.componentsByGroup.keySet().iterator();
        while (iterator.hasNext()) {
            UnorderedPair group = (UnorderedPair) iterator.next();
            List components = (List) this.componentsByGroup.get(group);
            // A component under several groups ends with the state of the group visited last,
            // which follows HashMap order.
            setAllEnabled(components, enabled.contains(group));
        }
    }

    /**
     * Enables all registered components.
     */
    public final void enableAll() {
        Iterator iterator = this.componentsByGroup.values().iterator();
        while (iterator.hasNext()) {
            List components = (List) iterator.next();
            setAllEnabled(components, true);
        }
    }

    /**
     * Sets the enabled state of all specified components.
     *
     * @param components components to change
     * @param enabled true if the components should be enabled
     */
    private static void setAllEnabled(List components, boolean enabled) {
        Iterator iterator = components.iterator();
        while (iterator.hasNext()) {
            JComponent next = (JComponent) iterator.next();
            next.setEnabled(enabled);
        }
    }
}
