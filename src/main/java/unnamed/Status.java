package unnamed;

import wmt.common.framework.ComponentType;

/**
 * A module hardware type as the terminal codes it, with the component type it makes. PortRule
 * adds what a terminal type allows; the terminal types are kept here too, so that both names
 * reach them.
 */
public class Status extends EncodedEnum
{
    /** Nothing fitted. */
    public static final Status EMPTY = new Status("Empty", 0, ComponentType.NONE);
    /** The plug-in cards a slot holds: a radio access card and a data access card (tributaries). */
    public static final Status RAC = new Status("RAC", 1, ComponentType.RADIO_ACCESS_CARD);
    public static final Status DAC = new Status("DAC", 2, ComponentType.DATA_ACCESS_CARD);
    /** An Ethernet data access card (its models: ComponentFactory2). */
    public static final Status DAC_ES = new Status("DAC ES", 3, ComponentType.DATA_ACCESS_CARD_ES);

    private static final PortTypeFactory UNKNOWN = new PortTypeFactory();

    public static final EnumCodec CODEC = new EnumCodec("ENUM_MODULE_HW_TYPE", Status.class, UNKNOWN);

    // Terminal types (a ModelEntry's state): name, code, read-only, required, high capacity, label.
    public static final PortRule UNSET = new PortRule("Unset", 0, null, false, false, false, "Not set");
    public static final PortRule BASIC = new PortRule("Basic", 1, null, false, true, false, "Basic");
    public static final PortRule EXTENDED = new PortRule("Extended", 2, null, false, true, true, "Extended");
    public static final PortRule GIGABIT_ETHERNET = new PortRule("Gigabit Ethernet", 3, null, false, true, true, true, "Gigabit Ethernet");
    public static final PortRule DEFINED = new PortRule("Defined", 4, null, false, true, false, "Defined");
    public static final PortRule UNLICENSED = new PortRule("Unlicensed", 5, null, true, true, false, "Unlicensed");
    public static final PortRule DEFAULT_RULE = BASIC;
    // Terminal types the circuit and protection screens tell apart: circuits chosen from lists
    // (SELECT) or moved by dragging (MOVE), hot standby units, and an active or inactive system.
    // An active system and a Gigabit Ethernet one (which PanelFactory takes for active) are built
    // hidden (PortRule's circuit form): their plug-ins may be protected.
    public static final PortRule SELECT = new PortRule("Select", 6, null, false, true, true, "Select");
    public static final PortRule MOVE = new PortRule("Move", 7, null, false, true, true, "Move");
    public static final PortRule HOT_STANDBY = new PortRule("Hot standby", 8, null, false, true, true, "Hot standby");
    public static final PortRule ACTIVE = new PortRule("Active", 9, null, false, true, true, true, "Active");
    public static final PortRule INACTIVE = new PortRule("Inactive", 10, null, false, true, false, "Inactive");

    private final ComponentType componentType;

    public Status(String name, int code, ComponentType componentType) {
        super(name, code);
        this.componentType = componentType;
    }

    public final ComponentType getComponentType() {
        return componentType;
    }

    /** Fitted contents: their alarm sources give the port's state. */
    public boolean isMonitored() {
        return this != EMPTY;
    }

    /** A plain module type is no protected configuration, so its paths are not looked at. */
    public boolean isProtected() {
        return false;
    }

    /** The protection settings of the configuration: the configuration itself. */
    public Status getSettings() {
        return this;
    }

    /** Whether protection switches by itself; never for a plain module type. */
    public boolean isAutomatic() {
        return false;
    }

    /** The module type with the code; an unknown code gets a placeholder of type NONE. */
    public static Status forCode(int code) {
        try {
            return (Status) EncodedEnum.getEnumerationEntry(Status.class, code);
        } catch (IllegalArgumentException unknown) {
            return (Status) UNKNOWN.valueAt(code);
        }
    }

    /** The terminal type with the code; throws IllegalArgumentException for an unknown code. */
    public static PortRule fromCode(int code) {
        return (PortRule) EncodedEnum.getEnumerationEntry(PortRule.class, code);
    }
}
