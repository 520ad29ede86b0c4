/*
 * Ethernet port priority modes with fixed codes 0 to 6, and an EnumCodec over this class.
 * MODE_MAPPING is built last in the static block, after every instance exists.
 */
package unnamed;

public final class PriorityMode extends EncodedEnum
{
    public static final PriorityMode INVALID;
    public static final PriorityMode PORT_DEFAULT;
    public static final PriorityMode IEEE_802_1P;
    public static final PriorityMode DIFFSERV;
    public static final PriorityMode IEEE_802_1P_THEN_DIFFSERV;
    public static final PriorityMode DIFFSERV_THEN_802_1P;
    public static final EnumCodec MODE_MAPPING;
    private static Class priorityModeClass;
    
    PriorityMode(final String s, final int n) {
        super(s, n);
    }
    
    static {
        // The second argument is the code, so DIFFSERV has code 3.
        INVALID = new PriorityMode("Invalid", 0);
        PORT_DEFAULT = new PriorityMode("Port Default", 1);
        IEEE_802_1P = new PriorityMode("802.1p", 2);
        DIFFSERV = new PriorityMode("DiffServ", 3);
        IEEE_802_1P_THEN_DIFFSERV = new PriorityMode("802.1p then DiffServ", 4);
        DIFFSERV_THEN_802_1P = new PriorityMode("DiffServ then 802.1p", 5);
        // created only for its side effect; no constant refers to it
        new PriorityMode("No Priority", 6);
        // The Class object is taken from an empty array's component type and cached in
        // priorityModeClass.
        MODE_MAPPING = new EnumCodec("EthernetPortPriorityMode", (PriorityMode.priorityModeClass == null) ? (PriorityMode.priorityModeClass = new PriorityMode[0].getClass().getComponentType()) : PriorityMode.priorityModeClass, new DefaultNameMapper());
    }
}
