package unnamed;

/**
 * Maps a model entry to whether its state matches the circuit type of the config panel.
 */
final class CircuitTypeMatcher implements ObjectMapper {

  /**
   * The accessed panel
   */
  private CircuitConfigPanel source;

  /**
   * Creates the mapper for the given config panel
   */
  CircuitTypeMatcher(CircuitBundlePanel panel, CircuitConfigPanel pSource) {
    // The panel argument is not used.
    source = pSource;
  }

  /**
   * Returns whether the state of value matches the circuit type
   */
  public final Object create(Object value) {
    // value must be a ModelEntry. The circuit type is read anew on every call.
    PortRule status = ((ModelEntry) value).getState();
    return BooleanExpression.toBoolean(status.allowsType(source.getCircuitType()));
  }
}
