package wmt.common.components;

/**
 * An enumeration of the roles within a switch configuration.
 */
public final class SwitchRole {

    /**
     * The constructor is private, so these four constants are the only instances and roles can be
     * compared with ==.
     */
    public static final SwitchRole NONE = new SwitchRole("None", "None");
    public static final SwitchRole PRIMARY = new SwitchRole("Primary", "Pri.");
    public static final SwitchRole SECONDARY = new SwitchRole("Secondary", "Sec.");
    public static final SwitchRole PROTECTION = new SwitchRole("Protection", "Prot.");
    /**
     * The full name, which toString also returns.
     */
    private String name;
    /**
     * The abbreviated name of the role.
     */
    private String shortName;

    /**
     * Creates a SwitchRole with the specified names.
     *
     * @param name The long name of the role.
     * @param shortName The abbreviated name of the role.
     */
    private SwitchRole(String name, String shortName) {
        this.shortName = shortName;
        this.name = name;
    }

    /**
     * The long name for this role.
     */
    public final String getName() {
        return name;
    }

    /**
     * The long name for this role.
     */
    public final String toString() {
        return name;
    }

    /**
     * The abbreviated name for this role.
     */
    public final String getShortName() {
        return shortName;
    }
}
