package unnamed;

/**
 * Names a screen or component, with the object it is shown for (may be null). Also names the
 * parts a logical component resolves from its context.
 */
public final class ComponentKey
{
    public static final ComponentKey LOCATION_STATUS = new ComponentKey("LocationStatus");
    public static final ComponentKey SENSOR_MODELS = new ComponentKey("SensorModels");
    public static final ComponentKey CONFIG = new ComponentKey("Config");
    public static final ComponentKey AUXILIARY = new ComponentKey("Auxiliary");

    private final String name;
    private final Object target;

    public ComponentKey(String name) {
        this(name, null);
    }

    public ComponentKey(String name, Object target) {
        java.util.Objects.requireNonNull(name);
        this.name = name;
        this.target = target;
    }

    public final String getName() {
        return name;
    }

    public final Object getTarget() {
        return target;
    }

    public final Object getComponent() {
        return target;
    }

    public final boolean equals(Object o) {
        return o instanceof ComponentKey && ((ComponentKey) o).name.equals(name)
                && java.util.Objects.equals(((ComponentKey) o).target, target);
    }

    public final int hashCode() {
        return name.hashCode();
    }

    public final String toString() {
        return name;
    }
}
