/*
 * Defines a fixed set of shared ComponentType instances: hardware cards and units, plus logical
 * types such as links, rings and tributaries. Each carries a short label, a display label, an
 * icon, an optional hardware category, an event-support flag and an optional event OID range. The
 * static block builds every instance and then the lookup sets that the predicates consult. Each
 * constructor also records its EventOID in a shared set that isEventOid reads. Both constructors
 * are private, so most predicates identify types by identity against the named constants.
 * applyProtectionType changes the icons of LINK and DATA_NSM at run time, and every user of those
 * two instances sees the change.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.PortMode;
import wmt.common.gui.utilities.Icons;

public final class ComponentType extends LabeledIconComponent implements ModuleType
{
  /**
   * Holds every non-null EventOID passed to a constructor. OUTDOOR_UNIT and the logical types pass
   * none.
   */
  private static final Set eventOids;
  public static final ComponentType NODE_CONTROLLER_CARD;
  public static final ComponentType RADIO_ACCESS_CARD;
  public static final ComponentType RADIO_ACCESS_CARD_SPE;
  public static final ComponentType DATA_ACCESS_CARD;
  public static final ComponentType NSM_CARD;
  public static final ComponentType DATA_ACCESS_CARD_ES;
  public static final ComponentType DATA_ACCESS_CARD_GE;
  public static final ComponentType DATA_ACCESS_CARD_155OM;
  public static final ComponentType OUTDOOR_UNIT;
  public static final ComponentType INDOOR_UNIT;
  public static final ComponentType NODE_PROTECTION_CARD;
  public static final ComponentType FAN_CARD;
  public static final ComponentType FAN_CARD_2U;
  public static final ComponentType RING;
  public static final ComponentType PROTECTED_LINK;
  public static final ComponentType DUAL_PROTECTED_LINK;
  public static final ComponentType RING_PROTECTED;
  public static final ComponentType LINK;
  public static final ComponentType MULTIPLEXED_TRIBUTARY;
  public static final ComponentType PROTECTED_MULTIPLEXED_TRIBUTARY;
  public static final ComponentType AUXILIARY_CARD;
  public static final ComponentType DATA_NSM;
  public static final ComponentType PROTECTED_NSM;
  public static final ComponentType NSM_TRIBUTARY;
  public static final ComponentType PROTECTED_TRIBUTARY;
  public static final ComponentType AUXILIARY;
  public static final ComponentType ETHERNET_TRIBUTARY;
  public static final ComponentType TERMINAL;
  public static final ComponentType NONE;
  private static final ComponentType[] allTypes;
  /**
   * The eight cards (both radio access cards, all four data access cards, the auxiliary card and
   * NSM_CARD) from which protectableTypes is built.
   */
  private static final ComponentType[] tdmTypes;
  /**
   * Holds FAN_CARD, FAN_CARD_2U and NODE_PROTECTION_CARD; isEthernetSpecific tests membership
   * here.
   */
  private static final Set ethernetSpecificTypes;
  private static final Set protectableTypes;
  /**
   * Equals the label unless the longer constructor was used. It is what tells apart the four types
   * whose label is "DAC".
   */
  private final String fullLabel;
  /**
   * Null for INDOOR_UNIT and every logical type. Each type with a non-null category was also built
   * with an event OID range.
   */
  private final ComponentCategory category;
  /**
   * True only for NODE_CONTROLLER_CARD and OUTDOOR_UNIT.
   */
  private final boolean eventSupported;
  private final EventOidRange eventOidRange;
  /**
   * The one non-final instance field. getFadedIcon fills it lazily, and applyProtectionType clears
   * it for LINK and DATA_NSM when their icons change.
   */
  private ImageIcon fadedIcon;
  
  private ComponentType(final String label, final Icons icon, final String description, final ComponentCategory category, final boolean eventSupported, final PortMode portMode, final EventOidRange eventOidRange, final EventOID eventOid) {
    this(label, label, icon, description, category, eventSupported, portMode, eventOidRange, eventOid);
  }
  
  /**
   * Adding eventOid to the shared set is a side effect of construction, so which OIDs isEventOid
   * accepts depends on the instances built in the static block.
   */
  private ComponentType(final String label, final String fullLabel, final Icons icon, final String description, final ComponentCategory category, final boolean eventSupported, final PortMode portMode, final EventOidRange eventOidRange, final EventOID eventOid) {
    super(label, icon, description);
    this.fullLabel = fullLabel;
    this.category = category;
    this.eventSupported = eventSupported;
    this.eventOidRange = eventOidRange;
    if (eventOid != null) {
      ComponentType.eventOids.add(eventOid);
    }
  }
  
  /**
   * Lists fourteen types as children: the hardware cards and units except NSM_CARD, plus
   * INDOOR_UNIT and LINK. The other logical types, TERMINAL and NONE are left out.
   */
  protected final Alarm[] createChildren() {
    return new Alarm[] { ComponentType.NODE_CONTROLLER_CARD, ComponentType.RADIO_ACCESS_CARD, ComponentType.RADIO_ACCESS_CARD_SPE, ComponentType.DATA_ACCESS_CARD, ComponentType.DATA_ACCESS_CARD_ES, ComponentType.DATA_ACCESS_CARD_GE, ComponentType.DATA_ACCESS_CARD_155OM, ComponentType.OUTDOOR_UNIT, ComponentType.INDOOR_UNIT, ComponentType.NODE_PROTECTION_CARD, ComponentType.FAN_CARD, ComponentType.FAN_CARD_2U, ComponentType.LINK, ComponentType.AUXILIARY_CARD };
  }
  
  public final boolean isEthernetSpecific() {
    return ComponentType.ethernetSpecificTypes.contains(this);
  }
  
  public final boolean isEventSupported() {
    return this.eventSupported;
  }

  public final boolean isTerminal() {
    return this == ComponentType.TERMINAL;
  }

  /** Ring types, whose pair sides are east and west rather than primary and secondary. */
  public final boolean isEastWest() {
    return this == ComponentType.RING || this == ComponentType.RING_PROTECTED;
  }

  /** Whether components of the type change by themselves, telling it through their events. */
  public final boolean isDynamic() {
    // Holds only for NODE_CONTROLLER_CARD and OUTDOOR_UNIT, the two types built with
    // eventSupported true.
    return isEventSupported();
  }
  
  public final boolean isProtectable() {
    // True only for the eight cards in tdmTypes. Logical types such as LINK or PROTECTED_TRIBUTARY
    // are not in the set.
    return ComponentType.protectableTypes.contains(this);
  }
  
  /**
   * Throws for types built with a null range, such as INDOOR_UNIT, RING, LINK or TERMINAL. Every
   * type with a category has a range, so checking isLeafType first avoids the exception.
   */
  public final EventOidRange getEventOidRange() {
    if (this.eventOidRange == null) {
      throw new IllegalStateException(String.valueOf(String.valueOf(this.getName())) + " component does not have an event OID range!");
    }
    return this.eventOidRange;
  }
  
  public final String getFullLabel() {
    return this.fullLabel;
  }
  
  public final ComponentCategory getCategory() {
    return this.category;
  }
  
  /**
   * Changes the shared LINK and DATA_NSM instances for all callers. Their faded icons are cleared
   * first so the next getFadedIcon is rebuilt from the new icon. Example:
   * IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY passes the first test, giving LINK the protected-link
   * icon. It fails the second test, which accepts only the Y-cable and always-on types, so
   * DATA_NSM keeps the plain data icon and "Tributary".
   */
  public static void applyProtectionType(final ProtectionType protectionType) {
    ComponentType.LINK.fadedIcon = null;
    ComponentType.DATA_NSM.fadedIcon = null;
    if (protectionType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE || protectionType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON || protectionType == ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY) {
      ComponentType.LINK.updateIcon(Icons.PROTECTED_LINK_ICON, "Unit Protected Link");
    }
    else {
      ComponentType.LINK.updateIcon(Icons.LINK_ICON, "Link");
    }
    if (protectionType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE || protectionType == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON) {
      ComponentType.DATA_NSM.updateIcon(Icons.PROTECTED_DATA_ICON, "Unit Protected Tributary");
    }
    else {
      ComponentType.DATA_NSM.updateIcon(Icons.DATA_ICON, "Tributary");
    }
  }
  
  public final ImageIcon getFadedIcon() {
    // Built with alpha 0.7 on first use and then reused; only LINK and DATA_NSM ever have the
    // cache cleared.
    if (this.fadedIcon == null) {
      this.fadedIcon = this.createFadedIcon(0.7f);
    }
    return this.fadedIcon;
  }
  
  /**
   * Builds a new icon on each call without touching the cache, so other alpha values never replace
   * the cached 0.7 version.
   */
  public final ImageIcon createFadedIcon(final float alpha) {
    return Icons.withAlpha(alpha, this.getImageIcon());
  }
  
  public static boolean isEventOid(final EventOID eventOid) {
    // The answer depends on EventOID's own equals and hashCode, because the lookup is a HashSet
    // membership test.
    return ComponentType.eventOids.contains(eventOid);
  }
  
  public final boolean isRadioAccessCard() {
    return this == ComponentType.RADIO_ACCESS_CARD || this == ComponentType.RADIO_ACCESS_CARD_SPE;
  }
  
  public final boolean isRing() {
    // Tests the same two types as isEastWest.
    return this == ComponentType.RING || this == ComponentType.RING_PROTECTED;
  }
  
  public final boolean isDualLink() {
    // RING_PROTECTED counts both as a ring and as a dual link.
    return this == ComponentType.DUAL_PROTECTED_LINK || this == ComponentType.RING_PROTECTED;
  }
  
  public final boolean isLink() {
    // DUAL_PROTECTED_LINK is not included here; it is grouped with links only through isDualLink.
    return this == ComponentType.LINK || this == ComponentType.PROTECTED_LINK;
  }
  
  public final boolean isOdu() {
    return this == ComponentType.OUTDOOR_UNIT;
  }

  public final boolean isFan() {
    return this == ComponentType.FAN_CARD || this == ComponentType.FAN_CARD_2U;
  }
  
  public final boolean isRadioAccessCardSpe() {
    if (this == ComponentType.RADIO_ACCESS_CARD_SPE) {
      return true;
    }
    return false;
  }
  
  public static Icon iconFor(ComponentType type, final boolean faded) {
    // A null type falls back to NONE, so a missing type gets NONE's icon rather than a
    // NullPointerException.
    if (type == null) {
      type = ComponentType.NONE;
    }
    if (faded) {
      return type.getFadedIcon();
    }
    return type.getIcon();
  }
  
  public final boolean isDataAccessCardEthernet() {
    // Covers the two Ethernet data access cards plus the logical ETHERNET_TRIBUTARY type.
    return this == ComponentType.DATA_ACCESS_CARD_ES || this == ComponentType.ETHERNET_TRIBUTARY || this == ComponentType.DATA_ACCESS_CARD_GE;
  }
  
  public final boolean isTributaryHotStandby() {
    // True only for DATA_ACCESS_CARD_155OM and MULTIPLEXED_TRIBUTARY.
    return this.equals(ComponentType.DATA_ACCESS_CARD_155OM) || this.equals(ComponentType.MULTIPLEXED_TRIBUTARY);
  }
  
  public final boolean isDataTributary() {
    // Mixes hardware types (DAC and DAC 155oM) with logical ones (DATA_NSM and
    // PROTECTED_TRIBUTARY).
    return this == ComponentType.DATA_ACCESS_CARD || this == ComponentType.DATA_NSM || this == ComponentType.PROTECTED_TRIBUTARY || this == ComponentType.DATA_ACCESS_CARD_155OM;
  }
  
  /** A physical unit (card or outdoor unit): the modules below it are its own parts. */
  public final boolean isLeafType() {
    // INDOOR_UNIT is not a leaf here, because it was built with a null category.
    return this.category != null;
  }
  
  /** A logical grouping of modules: a link or a ring. */
  public final boolean isGroupType() {
    // Covers LINK, PROTECTED_LINK, RING, RING_PROTECTED and DUAL_PROTECTED_LINK.
    return isLink() || isRing() || isDualLink();
  }
  
  public final boolean isAuxiliary() {
    // Pairs the AUXILIARY_CARD hardware type with the logical AUXILIARY type.
    return this == ComponentType.AUXILIARY_CARD || this == ComponentType.AUXILIARY;
  }
  
  static {
    // Must be assigned before any constructor runs; each constructor adds to this set and would
    // throw NullPointerException on a null field.
    eventOids = new HashSet();
    NODE_CONTROLLER_CARD = new ComponentType("NCC", Icons.NCC_ICON, "Node Controller Card", ComponentCategory.CONTROLLER, true, PortMode.none, new EventOidRange("1.2", "1.2.999", "2.0", "2.999"), new EventOID("2.2.1"));
    RADIO_ACCESS_CARD = new ComponentType("RAC", Icons.RAC_ICON, "Radio Access Card", ComponentCategory.CARD, false, PortMode.ethernetAndTdm, new EventOidRange("1.3", "1.3.999", "2.3", "2.3.999"), new EventOID("2.3.1"));
    RADIO_ACCESS_CARD_SPE = new ComponentType("RAC SPE", Icons.RAC_ICON, "Radio Access Card", ComponentCategory.CARD, false, PortMode.ethernetAndTdm, new EventOidRange("1.13", "1.13.999", "2.13", "2.13.999"), new EventOID("2.13.1"));
    DATA_ACCESS_CARD = new ComponentType("DAC", Icons.DATA_ICON, "Data Access Card", ComponentCategory.CARD, false, PortMode.tdm, new EventOidRange("1.4", "1.4.999", "2.4", "2.4.999"), new EventOID("2.4.1"));
    // NSM_CARD passes the same description, EventOID string and second pair of range strings as
    // DATA_ACCESS_CARD. Only its label, icon and first pair of range strings differ.
    NSM_CARD = new ComponentType("NSM", Icons.NSM_ICON, "Data Access Card", ComponentCategory.CARD, false, PortMode.tdm, new EventOidRange("1.14", "1.14.999", "2.4", "2.4.999"), new EventOID("2.4.1"));
    // The Ethernet and SDH cards share the label "DAC" with DATA_ACCESS_CARD, and only fullLabel
    // separates them, e.g. "DAC GE". Code that must tell them apart should read getFullLabel,
    // getDisplayName or getSlotLabel.
    DATA_ACCESS_CARD_ES = new ComponentType("DAC", "DAC ES", Icons.DATA_ICON, "Ethernet Data Access Card", ComponentCategory.CARD, false, PortMode.ethernet, new EventOidRange("1.7", "1.7.999", "2.7", "2.7.999"), new EventOID("2.7.1"));
    DATA_ACCESS_CARD_GE = new ComponentType("DAC", "DAC GE", Icons.DATA_ICON, "Ethernet Data Access Card", ComponentCategory.CARD, false, PortMode.ethernet, new EventOidRange("1.12", "1.12.999", "2.12", "2.12.999"), new EventOID("2.12.1"));
    DATA_ACCESS_CARD_155OM = new ComponentType("DAC", "DAC 155oM", Icons.DATA_ICON, "SDH-Multiplex Data Access Card", ComponentCategory.CARD, false, PortMode.ethernetAndTdm, new EventOidRange("1.10", "1.10.999", "2.10", "2.10.999"), new EventOID("2.10.1"));
    // OUTDOOR_UNIT has a range but passes no EventOID, so it adds nothing to eventOids.
    OUTDOOR_UNIT = new ComponentType("ODU", Icons.ODU_ICON, "Outdoor Unit", ComponentCategory.OUTDOOR, true, PortMode.none, new EventOidRange("8", "8.999", "8", "8.999"), null);
    INDOOR_UNIT = new ComponentType("IDU", Icons.IDU_ICON, "IDU", null, false, PortMode.none, null, null);
    NODE_PROTECTION_CARD = new ComponentType("NPC", Icons.NPC_ICON, "Node Protection Card", ComponentCategory.CARD, false, PortMode.none, new EventOidRange("1.6", "1.6.999", "2.6", "2.6.999"), new EventOID("2.6.1"));
    FAN_CARD = new ComponentType("FAN", Icons.FAN_ICON, "Fan Card", ComponentCategory.FAN, false, PortMode.none, new EventOidRange("1.9", "1.9.999", "2.9", "2.9.999"), new EventOID("2.9.1"));
    FAN_CARD_2U = new ComponentType("2U FAN", Icons.FAN_ICON, "Fan Card", ComponentCategory.FAN, false, PortMode.none, new EventOidRange("1.9", "1.9.999", "2.9", "2.9.999"), new EventOID("2.9.1"));
    // RING and RING_PROTECTED are built with identical arguments, so only identity tells them
    // apart.
    RING = new ComponentType("RING", Icons.RING_ICON, "Ring", null, false, PortMode.ethernetAndTdm, null, null);
    PROTECTED_LINK = new ComponentType("LINK", Icons.PROTECTED_LINK_ICON, "Protected Link", null, false, PortMode.ethernetAndTdm, null, null);
    DUAL_PROTECTED_LINK = new ComponentType("DUAL LINK", Icons.DUAL_PROTECTED_LINK_ICON, "Dual Protected Link", null, false, PortMode.ethernetAndTdm, null, null);
    RING_PROTECTED = new ComponentType("RING", Icons.RING_ICON, "Ring", null, false, PortMode.ethernetAndTdm, null, null);
    LINK = new ComponentType("LINK", Icons.LINK_ICON, "Link", null, false, PortMode.ethernetAndTdm, null, null);
    MULTIPLEXED_TRIBUTARY = new ComponentType("DATA", Icons.DATA_ICON, "Multiplexed Tributary", null, false, PortMode.tdm, null, null);
    PROTECTED_MULTIPLEXED_TRIBUTARY = new ComponentType("DATA", Icons.PROTECTED_DATA_ICON, "Protected Multiplexed Tributary", null, false, PortMode.tdm, null, null);
    AUXILIARY_CARD = new ComponentType("AUX", Icons.AUX_ICON, "Auxiliary Card", ComponentCategory.CARD, false, PortMode.aux, new EventOidRange("1.5", "1.5.999", "2.5", "2.5.999"), new EventOID("2.5.1"));
    DATA_NSM = new ComponentType("DATA", Icons.DATA_ICON, "NSM", null, false, PortMode.tdm, null, null);
    PROTECTED_NSM = new ComponentType("NSM", Icons.PROTECTED_NSM_ICON, "Protected NSM", null, false, PortMode.tdm, null, null);
    NSM_TRIBUTARY = new ComponentType("NSM", Icons.NSM_ICON, "Tributary", null, false, PortMode.tdm, null, null);
    PROTECTED_TRIBUTARY = new ComponentType("DATA", Icons.PROTECTED_DATA_ICON, "Protected Tributary", null, false, PortMode.tdm, null, null);
    AUXILIARY = new ComponentType("AUX", Icons.AUX_ICON, "Auxiliary", null, false, PortMode.aux, null, null);
    ETHERNET_TRIBUTARY = new ComponentType("DATA", Icons.DATA_ICON, "Ethernet Tributary", null, false, PortMode.ethernet, null, null);
    new ComponentType("PATH", Icons.LINK_ICON, "Path", null, false, PortMode.none, null, null);
    TERMINAL = new ComponentType("TERMINAL", Icons.NCC_ICON, "Terminal", null, false, PortMode.none, null, null);
    // NONE is assigned here, before the aliases UNSPECIFIED, HIDDEN and EMPTY declared after this
    // block. Java runs static initialisers in text order, so moving those aliases above the block
    // would leave them null.
    NONE = new ComponentType("NONE", Icons.NONE_ICON, "None", null, false, PortMode.none, null, null);
    allTypes = new ComponentType[] { ComponentType.OUTDOOR_UNIT, ComponentType.RADIO_ACCESS_CARD, ComponentType.RADIO_ACCESS_CARD_SPE, ComponentType.DATA_ACCESS_CARD, ComponentType.DATA_ACCESS_CARD_ES, ComponentType.DATA_ACCESS_CARD_GE, ComponentType.DATA_ACCESS_CARD_155OM, ComponentType.FAN_CARD, ComponentType.FAN_CARD_2U, ComponentType.NODE_CONTROLLER_CARD, ComponentType.NODE_PROTECTION_CARD, ComponentType.AUXILIARY_CARD, ComponentType.NSM_CARD };
    tdmTypes = new ComponentType[] { ComponentType.RADIO_ACCESS_CARD, ComponentType.RADIO_ACCESS_CARD_SPE, ComponentType.DATA_ACCESS_CARD, ComponentType.DATA_ACCESS_CARD_ES, ComponentType.DATA_ACCESS_CARD_GE, ComponentType.DATA_ACCESS_CARD_155OM, ComponentType.AUXILIARY_CARD, ComponentType.NSM_CARD };
    new HashSet(Arrays.asList(ComponentType.allTypes));
    // Protectable types are exactly the eight cards in tdmTypes.
    protectableTypes = new HashSet(Arrays.asList(ComponentType.tdmTypes));
    ethernetSpecificTypes = new HashSet(Arrays.asList(new ComponentType[] { ComponentType.FAN_CARD, ComponentType.FAN_CARD_2U, ComponentType.NODE_PROTECTION_CARD }));
    new HashSet(Arrays.asList(new ComponentType[] { ComponentType.DATA_ACCESS_CARD, ComponentType.DATA_NSM, ComponentType.PROTECTED_TRIBUTARY }));
  }

  /** No type expected: the detected type stands instead. */
  public static final ComponentType UNSPECIFIED = NONE;

  /** How the replaceable-units summary draws a unit type (a guess from the drawing code): the IDU;
   * no unit (not drawn); the outdoor units and 2U fan, label under the icon; the fan card, icon alone. */
  public static final ComponentType IDU = INDOOR_UNIT, HIDDEN = NONE, STACKED = OUTDOOR_UNIT,
      STACKED_ALTERNATE = FAN_CARD_2U, ICON_ONLY = FAN_CARD;

  public final String getDisplayName() {
    // Returns the same fullLabel as getFullLabel and getSlotLabel.
    return this.fullLabel;
  }

  /** The cards a terminal holds one of (controller, protection and fan cards), named alone. */
  public final boolean isSingleCardTypeC() {
    // Both fan types count, FAN_CARD_2U through isFan.
    return this == ComponentType.NODE_CONTROLLER_CARD || this == ComponentType.NODE_PROTECTION_CARD || this.isFan();
  }

  /** Radio access cards drive an outdoor unit. */
  public final boolean hasOutdoorUnit() {
    // True for both RAC and RAC SPE.
    return this.isRadioAccessCard();
  }

  /** Another name a caller uses for applyProtectionType. */
  public static void forProtectionType(final ProtectionType protectionType) {
    applyProtectionType(protectionType);
  }

  /** Hardware the terminal detects in its place (the types with a category: cards, controller, fans, outdoor
   * units); links, tributaries and the other logical types are not. */
  public final boolean isDetectable() {
    return isLeafType();
  }

  /** Any real type, not NONE. */
  public final boolean isEnabled() {
    // This is an identity test, so the aliases UNSPECIFIED, HIDDEN and EMPTY, being the same
    // object as NONE, also count as not enabled.
    return this != NONE;
  }

  // Other names callers use for iconFor and createFadedIcon.
  public static Icon resolve(ComponentType type, final boolean faded) {
    return iconFor(type, faded);
  }

  /**
   * Unlike the no-argument getFadedIcon, this is never cached and builds a new icon on each call.
   */
  public final ImageIcon getFadedIcon(final float alpha) {
    return createFadedIcon(alpha);
  }

  /** The slot panels' empty slot: no component. */
  public static final ComponentType EMPTY = NONE;

  /** The label the slot panels name a type by. */
  public final String getSlotLabel() {
    return this.fullLabel;
  }

  /** Part of the unit itself rather than a plug-in card or outdoor unit (no category). */
  public final boolean isBuiltIn() {
    // True for INDOOR_UNIT, TERMINAL and every link, ring and tributary type. NONE and its aliases
    // are excluded by identity.
    return this.category == null && this != NONE;
  }

  /** The empty slot's type, standing where no component is. */
  public final boolean isPlaceholder() {
    // Always the opposite of isEnabled.
    return this == NONE;
  }

  /** Ring types: each node repeats the traffic between its east and west links. */
  public final boolean isRepeater() {
    return isEastWest();
  }

  /** The type's code, as the terminal names it ("NCC", "RAC"...). */
  public final String getCode() {
    return getName();
  }

  /** A type whose components hold other modules: the terminal, an indoor unit, a link or a ring. */
  public final boolean isContainer() {
    // Adds TERMINAL and INDOOR_UNIT to the five types from isGroupType.
    return this == TERMINAL || this == INDOOR_UNIT || isGroupType();
  }

  /** The compact views' icon: the type's own icon. */
  public final Icon getCompactIcon() {
    return getIcon();
  }

  /** Types whose components have two sides, each with its own state. */
  public final boolean isDual() {
    // Holds for DUAL_PROTECTED_LINK and RING_PROTECTED.
    return isDualLink();
  }

  /** Another name a caller uses for isDualLink: the type has a secondary path (ConfigSnapshot). */
  public final boolean hasSecondary() {
    return isDualLink();
  }
}
