package unnamed;

/**
 * Told which screen request (and with it which module) to show.
 */
public interface RegistryBase {

    void setContext(ComponentKey request);
}
