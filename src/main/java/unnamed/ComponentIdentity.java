package unnamed;

import wmt.common.framework.ConfigurableComponent;

/**
 * Identity of a component for equals, hashCode and compareTo: components of the same class are the
 * same component when their ids are equal, and they are ordered by id.
 */
public final class ComponentIdentity {

    private ComponentIdentity() {
    }

    public static boolean isEqual(ConfigurableComponent component, Object other) {
        if (component == other) {
            return true;
        }
        return other != null && other.getClass() == component.getClass()
            && component.getID().equals(((ConfigurableComponent) other).getID());
    }

    public static int hashOf(ConfigurableComponent component) {
        return component.getID().hashCode();
    }

    public static int compare(ConfigurableComponent component, Object other) {
        return component.getID().compareTo(((ConfigurableComponent) other).getID());
    }
}
