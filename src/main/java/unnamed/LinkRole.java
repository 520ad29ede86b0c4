/*
 * Defines the link roles None, Master and three slave roles as encoded enum constants with codes 0
 * to 4, plus an EnumCodec for the link switching mode property built over this class.
 */
package unnamed;

public final class LinkRole extends EncodedEnum {

    protected LinkRole(String name, int code, boolean slave)
    {
        super(name, code);
        this.slave = slave;
    }

    public final boolean isSlave()
    {
        return slave;
    }

    public static final LinkRole NONE = new LinkRole("None", 0, false);
    public static final LinkRole MASTER = new LinkRole("Master", 1, false);
    public static final LinkRole SLAVE1 = new LinkRole("Slave 1", 2, true);
    public static final LinkRole SLAVE2 = new LinkRole("Slave 2", 3, true);
    public static final LinkRole SLAVE3 = new LinkRole("Slave 3", 4, true);
    public static final EnumCodec MODE_PROPERTY;
    private final boolean slave;
    private static final Class linkRoleClass;

    static {
        // Runs after the constants above are initialized, because static initializers execute in
        // textual order.
        Class roleClass = LinkRole.linkRoleClass;
        if(roleClass == null)
        {
            roleClass = (new LinkRole[0]).getClass().getComponentType();
        }
        linkRoleClass = roleClass;
        MODE_PROPERTY = new EnumCodec("Layer One Link switching Mode", roleClass, new TypedEntryFactory());
    }
}
