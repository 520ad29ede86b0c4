package wmt.common.framework;

/**
 * The module kinds the screens choose their views by (PanelFactory): each is the ComponentType of
 * that kind of module, compared by identity with the selected module's getType().
 */
public interface ModuleType {
    ModuleType LINK = ComponentType.LINK;
    ModuleType LINE_GROUP = ComponentType.PROTECTED_LINK;
    ModuleType LINE = ComponentType.RADIO_ACCESS_CARD;
    ModuleType LINE_INTERFACE = ComponentType.RADIO_ACCESS_CARD_SPE;
    ModuleType RADIO = ComponentType.OUTDOOR_UNIT;
    ModuleType TRIBUTARY = ComponentType.DATA_ACCESS_CARD;
    ModuleType TRIBUTARY_GROUP = ComponentType.PROTECTED_TRIBUTARY;
    ModuleType CROSS_CONNECT = ComponentType.DATA_ACCESS_CARD_155OM;
    ModuleType ETHERNET = ComponentType.ETHERNET_TRIBUTARY;
    ModuleType PORT = ComponentType.DATA_ACCESS_CARD_ES;
    ModuleType CHANNEL = ComponentType.MULTIPLEXED_TRIBUTARY;
    ModuleType PLUGIN = ComponentType.NSM_CARD;
    ModuleType PLUGIN_CARD = ComponentType.DATA_NSM;
    ModuleType PLUGIN_SLOT = ComponentType.NSM_TRIBUTARY;
    ModuleType PROTECTION = ComponentType.NODE_PROTECTION_CARD;
    ModuleType PROTECTION_SWITCH = ComponentType.DUAL_PROTECTED_LINK;
    ModuleType PROTECTION_PORT = ComponentType.PROTECTED_NSM;
    ModuleType AUXILIARY = ComponentType.AUXILIARY_CARD;
    ModuleType ALARM_INPUT = ComponentType.AUXILIARY;
    ModuleType ALARM_OUTPUT = ComponentType.PROTECTED_MULTIPLEXED_TRIBUTARY;
    ModuleType CONTROLLER = ComponentType.NODE_CONTROLLER_CARD;
    ModuleType FAN = ComponentType.FAN_CARD;
    ModuleType POWER_SUPPLY = ComponentType.FAN_CARD_2U;
    ModuleType CHASSIS = ComponentType.INDOOR_UNIT;
    /** An expansion unit is an IDU (the unit UnitExpansionMode makes primary or secondary). */
    ModuleType EXPANSION_UNIT = ComponentType.INDOOR_UNIT;
    ModuleType SHELF = ComponentType.TERMINAL;
    ModuleType PERFORMANCE_MONITOR = ComponentType.RING;
}
