/*
 * Fixed set of four user roles, each with a lookup name and a level running from 1 for ADMIN to 4
 * for VENDOR; toString returns the name.
 */
package unnamed;

public final class UserRole
{
    public static final UserRole ADMIN = new UserRole("admin", 1);
    public static final UserRole ENGINEER = new UserRole("engineer", 2);
    public static final UserRole OPERATOR = new UserRole("operator", 3);
    public static final UserRole VENDOR = new UserRole("stratex", 4);
    private final String name;
    private final int level;

    private UserRole(String name, int level)
    {
        this.name = name;
        this.level = level;
    }

    public final int getLevel()
    {
        return level;
    }

    public final String toString()
    {
        return name;
    }

    /**
     * Matches the exact name, case-sensitively, against the four roles and returns null when none
     * matches; a null name throws.
     */
    public static UserRole fromName(String name)
    {
        if (name.equals(ADMIN.toString())) return ADMIN;
        if (name.equals(ENGINEER.toString())) return ENGINEER;
        if (name.equals(OPERATOR.toString())) return OPERATOR;
        if (name.equals(VENDOR.toString())) return VENDOR;
        return null;
    }
}
