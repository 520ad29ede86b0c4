/*
 * Fixed set of protection modes. Each mode is an EncodedEnum entry built in the static block with
 * a display name, a numeric encoding, an icon, a diagnostic-info flag and a sort order.
 * convertFromMIBEncoding looks entries up by encoding, and compareTo sorts them by order. The
 * predicates classify entries by identity against the constants. The description methods give role
 * labels: East/West for ring types, Primary/Secondary for the others, and empty for NON_PROTECTED.
 * toSuperProtection and toNonSuperProtection switch between the plain and super variants.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EncodedEnum;
import unnamed.Marker;
import unnamed.EnumCodec;
import wmt.common.gui.utilities.Icons;

public final class ProtectionType extends EncodedEnum
  implements Marker
{

  /**
   * Codec built from ProtectedTypeFactory with a DefaultProtectionFactory; the static block
   * assigns it before any constant is created.
   */
  public static final EnumCodec FACTORY;
  public static final ProtectionType HOT_STANDBY;
  public static final ProtectionType FREQUENCY_DIVERSITY;
  public static final ProtectionType SPACE_DIVERSITY;
  public static final ProtectionType TRIBUTARY_Y_CABLE;
  public static final ProtectionType TRIBUTARY_ALWAYS_ON;
  public static final ProtectionType IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE;
  public static final ProtectionType IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON;
  public static final ProtectionType IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY;
  public static final ProtectionType RING_PROTECTION;
  public static final ProtectionType NON_PROTECTED;
  public static final ProtectionType SUPER_FREQUENCY_DIVERSITY;
  public static final ProtectionType SUPER_RING_PROTECTION;
  public static final ProtectionType DUAL_ODU_PROTECTION;
  /**
   * Every entry from getAll except RING_PROTECTION and SUPER_RING_PROTECTION, computed once at
   * class initialisation.
   */
  public static final List ALL_BUT_RING;
  /**
   * Set per constant at construction and returned unchanged by isDiagnosticInfoAvailable.
   */
  private boolean _diagnosticInfo;
  /**
   * Sort key used by compareTo. The constants use 1 to 14 with 4 skipped, and the package
   * constructor always stores -1.
   */
  private final int _order;

  // Ignores the given diagnostic flag and order: entries made here have neither.
  ProtectionType(String name, int encoding, Icons resourceKey, boolean diagnosticInfo, int order)
  {
    this(name, encoding, resourceKey, false, -1, (byte)0);
  }

  /**
   * Every constant is built through this constructor, which passes the icon from the resource key
   * to the superclass and keeps the flag and order as given.
   */
  private ProtectionType(String name, int encoding, Icons resourceKey, boolean diagnosticInfo, int order, byte unused)
  {
    super(name, encoding, resourceKey.getIcon());
    this._diagnosticInfo = diagnosticInfo;
    this._order = order;
  }

  /**
   * Subtracts the orders, e.g. HOT_STANDBY (1) against SPACE_DIVERSITY (3) gives 1 - 3 = -2, so
   * hot standby sorts first. Non-ProtectionType arguments fall back to the superclass comparison.
   */
  public final int compareTo(Object other)
  {
    if ((other instanceof ProtectionType)) {
      return this._order - ((ProtectionType)other)._order;
    }
    return super.compareTo(other);
  }

  /**
   * Returns the entry registered under the given encoding, e.g. 6 yields FREQUENCY_DIVERSITY and
   * 14 yields SUPER_RING_PROTECTION.
   */
  public static ProtectionType convertFromMIBEncoding(int encoding) {
    return (ProtectionType)getEnumerationEntry(ProtectionType.class, encoding);
  }

  /**
   * The ring check runs first and covers the super ring type as well, so both ring types give
   * East. NON_PROTECTED gives an empty label and every other type gives Primary.
   */
  public final String getPrimaryDescription()
  {
    if (isRingProtection())
      return "East";
    if (this == NON_PROTECTED) {
      return "";
    }
    return "Primary";
  }

  /**
   * Mirrors the primary label: West for both ring types, empty for NON_PROTECTED, and Secondary
   * for all other types.
   */
  public final String getSecondaryDescription() {
    if (isRingProtection())
      return "West";
    if (this == NON_PROTECTED) {
      return "";
    }
    return "Secondary";
  }

  /**
   * Adds the role in parentheses, e.g. name "Radio 1" on HOT_STANDBY gives "Radio 1 (Primary)",
   * while on NON_PROTECTED it returns just "Radio 1".
   */
  public final String getPrimaryDescription(String name) {
    return formatDescription(name, getPrimaryDescription());
  }

  public final String getSecondaryDescription(String name) {
    return formatDescription(name, getSecondaryDescription());
  }

  /**
   * The parentheses are left out when the role is empty, so a non-protected type never yields
   * "name ()".
   */
  private static String formatDescription(String name, String role)
  {
    StringBuffer buffer;
    (buffer = new StringBuffer()).append(name);
    if (!role.equals("")) {
      buffer.append(" (");
      buffer.append(role);
      buffer.append(")");
    }
    return buffer.toString();
  }

  /**
   * Static form of the instance label rule, applied to the given type instead of this.
   */
  private static String getPrimaryDescription(ProtectionType type)
  {
    if (type.isRingProtection())
      return "East";
    if (type == NON_PROTECTED) {
      return "";
    }
    return "Primary";
  }

  /**
   * Static form of the instance secondary-label rule, applied to the given type.
   */
  private static String getSecondaryDescription(ProtectionType type)
  {
    if (type.isRingProtection())
      return "West";
    if (type == NON_PROTECTED) {
      return "";
    }
    return "Secondary";
  }

  /**
   * True only for the three IDU hot-standby tributary types, encodings 10, 11 and 15.
   */
  public final boolean isUnitProtection()
  {
    if ((this != IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON) && 
      (this != IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE) && 
      (this != IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY))
      return false;
    return true;
  }

  /**
   * True only for HOT_STANDBY and SPACE_DIVERSITY, the same pair that isRevertiveSwitchingCapable
   * accepts.
   */
  public final boolean synchPeerPolarity()
  {
    if ((this == HOT_STANDBY) || (this == SPACE_DIVERSITY)) {
      return true;
    }
    return false;
  }

  public final boolean isRevertiveSwitchingCapable()
  {
    if ((this == HOT_STANDBY) || (this == SPACE_DIVERSITY)) {
      return true;
    }
    return false;
  }

  /**
   * Builds a warning text. A fixed sentence about dropped and reconnected circuits comes first,
   * then a clause for the type naming what on target is adjusted to match source. For example,
   * FREQUENCY_DIVERSITY with source A and target B appends " Capacity and modulation of B will be
   * adjusted to match A." Types that match no branch, such as NON_PROTECTED, the IDU types or
   * SUPER_FREQUENCY_DIVERSITY, get only the first sentence.
   */
  public final String getConsequences(String source, String target)
  {
    StringBuffer buffer;
    (buffer = new StringBuffer()).append("All circuits connected to ").append(target).append(" will be dropped and circuits connected to ").append(source).append(" will automatically connect to the new protected component.");

    if ((this == HOT_STANDBY) || (this == SPACE_DIVERSITY)) {
      buffer.append(" Frequencies, power, capacity and modulation of ");

      buffer.append(target).append(" will be adjusted to match ").append(source).append(".");
    }
    else if (this == FREQUENCY_DIVERSITY) {
      buffer.append(" Capacity and modulation of ");
      buffer.append(target);
      buffer.append(" will be adjusted to match ");
      buffer.append(source).append(".");
    } else if ((this == TRIBUTARY_ALWAYS_ON) || (this == TRIBUTARY_Y_CABLE)) {
      buffer.append(" Tributary settings of ");
      buffer.append(target);
      buffer.append(" will be adjusted to match ");
      buffer.append(source).append(".");
    } else if (isRingProtection()) {
      buffer.append(" Bus configuration (eg. E1, DS1) of ");
      buffer.append(target);
      buffer.append(" will be adjusted to match ");
      buffer.append(source);
      buffer.append(".");
    }
    return buffer.toString();
  }

  /**
   * Only the two plain tributary types count; the IDU hot-standby tributary types do not.
   */
  public final boolean isTributaryProtection()
  {
    if ((this != TRIBUTARY_ALWAYS_ON) && (this != TRIBUTARY_Y_CABLE))
      return false;
    return true;
  }

  /**
   * True only for FREQUENCY_DIVERSITY and TRIBUTARY_ALWAYS_ON.
   */
  public final boolean isTransmitOnBothPlugins()
  {
    if ((this != FREQUENCY_DIVERSITY) && (this != TRIBUTARY_ALWAYS_ON))
      return false;
    return true;
  }

  /**
   * Counts both the plain and the super ring type. The labels, getConsequences and ALL_BUT_RING
   * all depend on this test.
   */
  public final boolean isRingProtection()
  {
    if ((this != RING_PROTECTION) && (this != SUPER_RING_PROTECTION))
      return false;
    return true;
  }

  /**
   * True only for FREQUENCY_DIVERSITY, HOT_STANDBY and SPACE_DIVERSITY; SUPER_FREQUENCY_DIVERSITY
   * is not in this set.
   */
  public final boolean isModulationCapacitySame()
  {
    if ((this != FREQUENCY_DIVERSITY) && (this != HOT_STANDBY) && 
      (this != SPACE_DIVERSITY))
      return false;
    return true;
  }

  /**
   * Only RING_PROTECTION and FREQUENCY_DIVERSITY change. Every other type, including those already
   * super, is returned as it is.
   */
  public final ProtectionType toSuperProtection()
  {
    if (this == RING_PROTECTION)
      return SUPER_RING_PROTECTION;
    if (this == FREQUENCY_DIVERSITY) {
      return SUPER_FREQUENCY_DIVERSITY;
    }
    return this;
  }

  /**
   * Inverse of toSuperProtection: the two super types map back to their plain forms and every
   * other type is returned unchanged.
   */
  public final ProtectionType toNonSuperProtection()
  {
    if (this == SUPER_RING_PROTECTION)
      return RING_PROTECTION;
    if (this == SUPER_FREQUENCY_DIVERSITY) {
      return FREQUENCY_DIVERSITY;
    }
    return this;
  }

  public final boolean isSuperProtection()
  {
    if ((this != SUPER_FREQUENCY_DIVERSITY) && (this != SUPER_RING_PROTECTION))
      return false;
    return true;
  }

  public final boolean isDiagnosticInfoAvailable()
  {
    return this._diagnosticInfo;
  }

  public final boolean isProtected()
  {
    return this != NON_PROTECTED;
  }

  public final boolean canSuperProtect()
  {
    return (this == HOT_STANDBY) || (this == FREQUENCY_DIVERSITY);
  }

  /**
   * Copies the array from getAll into a new list, casting each element, and keeps getAll's order.
   */
  private static List getAllProtectionTypes() {
    List types = new ArrayList();
    EncodedEnum[] all;
    int count = (all = getAll(ProtectionType.class)).length;
    for (int i = 0; i < count; i++) {
      types.add((ProtectionType)all[i]);
    }
    return types;
  }

  /**
   * Works on a copy and removes ring entries through the iterator, since removing through the list
   * while iterating would throw ConcurrentModificationException.
   */
  private static List getAllButRing()
  {
    List types;
    (types = new ArrayList()).addAll(getAllProtectionTypes());

    for (Iterator iterator = types.iterator(); iterator.hasNext(); ) { ProtectionType type; if ((type = (ProtectionType)iterator.next()).isRingProtection()) iterator.remove(); }
    return types;
  }

  /**
   * The order of steps matters: FACTORY is set first, then each constant, and ALL_BUT_RING last,
   * once every constant has been constructed.
   */
  static
  {
    FACTORY = new ProtectedTypeFactory("protection type", ProtectionType.class, new DefaultProtectionFactory());

    HOT_STANDBY = new ProtectionType("Hot Standby", 2, Icons.LINK_PROTECTION, true, 1, (byte)0);

    FREQUENCY_DIVERSITY = new ProtectionType("Frequency Diversity", 6, Icons.LINK_PROTECTION, true, 2, (byte)0);

    SPACE_DIVERSITY = new ProtectionType("Space Diversity", 4, Icons.LINK_PROTECTION, true, 3, (byte)0);

    TRIBUTARY_Y_CABLE = new ProtectionType("Tributary Y-Cable", 8, Icons.TRIBUTARY_PROTECTION, true, 5, (byte)0);

    TRIBUTARY_ALWAYS_ON = new ProtectionType("Tributary Always On", 9, Icons.TRIBUTARY_PROTECTION, true, 6, (byte)0);

    IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE = new ProtectionType("Hot Standby or Space Diversity: Tributary Y-Cable", 10, Icons.TRIBUTARY_PROTECTION, true, 7, (byte)0);

    IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON = new ProtectionType("Hot Standby or Space Diversity: Tributary Always On", 11, Icons.TRIBUTARY_PROTECTION, true, 8, (byte)0);

    IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY = new ProtectionType("Hot Standby or Space Diversity: Non-Protected Tributary", 15, Icons.TRIBUTARY_PROTECTION, true, 9, (byte)0);

    RING_PROTECTION = new ProtectionType("Ring Protection", 7, Icons.RING_PROTECTION, false, 10, (byte)0);

    NON_PROTECTED = new ProtectionType("Non-Protected", 1, Icons.NO_PROTECTION, false, 11, (byte)0);

    SUPER_FREQUENCY_DIVERSITY = new ProtectionType("Dual Diversity (Space with Frequency)", 13, Icons.DUAL_DIVERSITY, true, 12, (byte)0);

    // Has the same display name as RING_PROTECTION, so only its encoding (14), order (13) and
    // diagnostic flag set it apart.
    SUPER_RING_PROTECTION = new ProtectionType("Ring Protection", 14, Icons.RING_PROTECTION, true, 13, (byte)0);

    DUAL_ODU_PROTECTION = new ProtectionType("Dual ODU Protection", 16, Icons.LINK_PROTECTION, true, 14, (byte)0);

    ALL_BUT_RING = getAllButRing();
  }
}
