package wmt.common.framework;

/**
 * What a LocationStateTracker knows of one location: the component its status and its
 * configuration show there, and whether the location is enabled.
 */
final class LocationState {
    private PhysicalComponent component;
    private PhysicalComponent configComponent;
    private boolean enabled = true;

    LocationState(LocationStateTracker owner) {
    }

    /** Returns true when the status shows another component (or none) than before. */
    boolean updateStatus(PhysicalComponent c) {
        boolean changed = !same(component, c);
        component = c;
        return changed;
    }

    PhysicalComponent getComponent() {
        return component;
    }

    boolean setEnabled(boolean flag) {
        boolean changed = enabled != flag;
        enabled = flag;
        return changed;
    }

    /** Returns true when the configuration shows another component (or none) than before. */
    boolean updateConfig(PhysicalComponent c) {
        boolean changed = !same(configComponent, c);
        configComponent = c;
        return changed;
    }

    PhysicalComponent getConfigComponent() {
        return configComponent;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
