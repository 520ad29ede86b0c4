/*
 * Typesafe set of event kinds, each a private instance holding a non-null description that
 * toString shows. Equality is by identity. Three public constants exist, and the static block
 * builds a fourth instance that no field keeps.
 */
package wmt.common.framework;

import unnamed.Preconditions;

public final class TerminalServicesEventType {
  static {
    // Created for validation only; no constant holds this type.
    new TerminalServicesEventType("Generic change.");
  }

  public static final TerminalServicesEventType modelWriteStatus = new TerminalServicesEventType(
      "Model write status.");
  public static final TerminalServicesEventType serviceAvailability = new TerminalServicesEventType(
      "Service availability.");
  public static final TerminalServicesEventType componentLoaded = new TerminalServicesEventType(
      "Component Loaded.");
  private final String description;

  /**
   * checkNoNulls rejects a null description before it is stored.
   */
  private TerminalServicesEventType(final String description) {
    Preconditions.checkNoNulls(description);
    this.description = description;
  }

  /**
   * E.g. modelWriteStatus prints "TerminalServicesEventType[Model write status.]".
   */
  public final String toString() {
    return new StringBuffer().append("TerminalServicesEventType[").append(description)
        .append("]").toString();
  }
}
