/*
 * Key for a circuit built from direction, context, port type, SDH mode and port mode, with the
 * constructor normalising the port mode for auxiliary and unsupported directions. compareTo orders
 * keys by context, direction and port type name only, while equals and hashCode are delegated to
 * ReflectionUtil.
 */
package unnamed;

final class CircuitKey implements Marker {
  final wmt.common.framework.PortDirection _circuitType;
  final wmt.common.framework.ComponentContext _contextId;
  final PortType _name;
  final wmt.common.framework.SdhMode _unit;
  final PortMode _supported;

  /**
   * Both keys need non-null _contextId and _circuitType, which are dereferenced; _unit and
   * _supported are never compared, so keys differing only there return 0.
   */
  public final int compareTo(CircuitKey o) {
    int result = this._contextId.compareTo(o._contextId);
    if (result == 0) {
      result = this._circuitType.compareTo(o._circuitType);
    }
    if (result == 0) {
      // The same port type, or both null, compares equal; a single null sorts before any named
      // type.
      if (this._name == o._name) {
        return 0;
      }
      if (this._name == null || o._name == null) {
        return this._name == null ? -1 : 1;
      }
      result = this._name.getName().compareTo(o._name.getName());
    }
    return result;
  }

  public CircuitKey(wmt.common.framework.PortDirection circuitType, wmt.common.framework.ComponentContext contextId, PortType name, wmt.common.framework.SdhMode unit, PortMode supported) {
    assert circuitType != null;
    // An AUXILIARY direction always gets PortMode.aux, whatever was passed.
    if (circuitType == wmt.common.framework.PortDirection.AUXILIARY && supported != PortMode.aux) {
      supported = PortMode.aux;
    }
    this._circuitType = circuitType;
    this._contextId = contextId;
    this._name = name;
    this._unit = unit;
    // UNSUPPORTED overrides the port mode with none, so (UNSUPPORTED, ..., aux) stores none.
    this._supported = circuitType == wmt.common.framework.PortDirection.UNSUPPORTED ? PortMode.none : supported;
  }

  @Override
  public final boolean equals(Object other) {
    return ReflectionUtil.equalsByFields(this, other);
  }

  @Override
  public final int hashCode() {
    return ReflectionUtil.hashCodeOf(this);
  }

  @Override
  public final String toString() {
    return new StringBuffer().append(this._circuitType).append(",").append(this._contextId).append(",").append(this._name).append(",").append(this._unit).append(",").append(this._supported).toString();
  }
}
