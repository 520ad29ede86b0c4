package unnamed;

/**
 * Describes one section: its label, help text, read-only flag, priority, and its source items for
 * each switcher.
 */
public interface Descriptor {
    /**
     * Return a brief label.
     */
    String getLabel();

    /**
     * Return the source items for the given switcher.
     */
    DataSource[] getItems(PanelSwitcher condition);

    /**
     * Return help text.
     */
    String getHelp();

    /**
     * Return whether this section cannot be changed.
     */
    boolean isReadOnly();

    /**
     * Return priority index.
     */
    int getPriority();
}
