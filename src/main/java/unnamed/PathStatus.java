/*
 * Four path states, each with a name, a description, an icon and a code from 0 to 3. forCode maps
 * a reported code back to its constant through EncodedEnum's lookup.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

/** The state a protection path of a module reports. */
public final class PathStatus extends EncodedEnum implements StatusSourceType
{
    public static final PathStatus NONE = new PathStatus("None", "The path is not in use", Icons.NONE_ICON, 0);
    public static final PathStatus ACTIVE = new PathStatus("Active", "The path carries the traffic", Icons.OK, 1);
    public static final PathStatus STANDBY = new PathStatus("Standby", "The path is ready to take over", Icons.PENDING, 2);
    public static final PathStatus FAULT = new PathStatus("Fault", "The path has failed", Icons.ERROR, 3);

    private final String description;

    private PathStatus(String name, String description, Icons icon, int code) {
        super(name, code, icon.getIcon());
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean matches(PathStatus other) {
        // Comparing by identity works because the constructor is private, so the four constants
        // are the only instances.
        return this == other;
    }

    public static PathStatus forCode(int code) {
        return (PathStatus) EncodedEnum.getEnumerationEntry(PathStatus.class, code);
    }
}
