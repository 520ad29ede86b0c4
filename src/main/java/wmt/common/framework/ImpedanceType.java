/*
 * Encoded enumeration of impedance values registered with name and index in the static block.
 * Indexes 1, 3 and 4 have no constant and are reached only through fromIndex.
 */
package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.EnumCodec;

/**
 * Line impedance values.
 */
public final class ImpedanceType extends EncodedEnum {
  
  public static final EnumCodec TYPE;

  public static final ImpedanceType NONE;
  public static final ImpedanceType OHM_75;
  /** A port's impedance before one is set: none. */
  public static final ImpedanceType DEFAULT;
  
  static {
    // The codec is built before any entry is constructed.
    TYPE = new EnumCodec("impedance type", ImpedanceType.class, new ImpedanceTypeFactory());
    NONE = new ImpedanceType("NONE", 0);
    DEFAULT = NONE;
    new ImpedanceType("50 ohm", 1);
    OHM_75 = new ImpedanceType("75 ohm", 2);
    new ImpedanceType("100 ohm", 3);
    new ImpedanceType("120 ohm", 4);
  }
  
  /**
   * Looks the entry up by index. Example: 2 gives OHM_75.
   */
  public static ImpedanceType fromIndex(int index) {
    return (ImpedanceType) getEnumerationEntry(ImpedanceType.class, index);
  }

  ImpedanceType(final String name, final int index) {
    super(name, index);
  }
}
