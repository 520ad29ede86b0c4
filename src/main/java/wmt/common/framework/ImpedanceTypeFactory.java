package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.UnknownValueFactory;

/**
 * Makes the ImpedanceType entry of a code that no constant names.
 */
final class ImpedanceTypeFactory extends UnknownValueFactory {
  public EncodedEnum create(String name, int value) {
    return new ImpedanceType(name, value);
  }
}
