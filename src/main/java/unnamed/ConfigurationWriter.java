package unnamed;

/**
 * Writes the menus of the main window into a ConfigurationSink.
 */
public interface ConfigurationWriter {
    void build(ConfigurationSink sink);
}
