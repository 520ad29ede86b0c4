package unnamed;

import wmt.common.framework.ConfigurableComponent;

/**
 * Identity of a component for equals, hashCode and compareTo: components of the same class are the
 * same component when their ids, types and primary locations are equal (DetectedUnitsPanel's
 * identity of a unit: two radio cards' links share the id "Link"), ordered by id, then location.
 */
public final class ComponentIdentity {

    private ComponentIdentity() {
    }

    public static boolean isEqual(ConfigurableComponent component, Object other) {
        if (component == other) {
            return true;
        }
        return other != null && other.getClass() == component.getClass()
            && DetectedUnitsPanel.isSameElement(component, other);
    }

    public static int hashOf(ConfigurableComponent component) {
        return DetectedUnitsPanel.elementHash(component);
    }

    public static int compare(ConfigurableComponent component, Object other) {
        int byId = component.getID().compareTo(((ConfigurableComponent) other).getID());
        return byId != 0 ? byId : DetectedUnitsPanel.compareByLocation(component, other);
    }
}
