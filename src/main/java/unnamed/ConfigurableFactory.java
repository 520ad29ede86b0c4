package unnamed;

/**
 * Makes the configurable entry of a table row for an instance.
 */
public interface ConfigurableFactory {
    Configurable create(VersionNumber instance);
}
