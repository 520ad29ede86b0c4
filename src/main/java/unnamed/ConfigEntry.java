package unnamed;

/**
 * One column of a DynamicTableModel: its name, whether it is editable, whether it is hidden, and
 * the owner of a hidden column.
 */
final class ConfigEntry {
    String name;
    boolean enabled;
    boolean hidden;
    Marker owner;
}
