/*
 * An immutable pair of a sensor name and a component kind. The constructor rejects null for any of
 * its four arguments, but it keeps only the name and the kind.
 */
package unnamed;

public final class SensorDefinition {
  private final String name;
  private final ComponentKind type;

  public SensorDefinition( String name, ComponentKind type,
                           String localizationKey, Class c) {
    if (name==null || type==null || localizationKey==null || c==null)
      throw new NullPointerException();

    this.name = name;
    this.type = type;
  }
  public final String getName() {
    return this.name;
  }

  public final ComponentKind getType() {
    return this.type;
  }
  /**
   * For example, a definition named "temp" prints as "SensorDefinition[temp; " followed by the
   * kind's own toString and "]".
   */
  public final String toString() {
    StringBuffer s = new StringBuffer();
    s.append("SensorDefinition[");
    s.append(this.name);
    s.append("; ");
    s.append(this.type);
    s.append("]");
    return s.toString();
  }
}
