/*
 * Holds a framework component type together with the Swing component and value accessor shown for
 * it, all set by the constructor.
 */
package unnamed;

import javax.swing.JComponent;

final class ComponentBinding {

  wmt.common.framework.ComponentType connectable;
  JComponent component;
  public Accessor value;

  public ComponentBinding(ComponentHost scope, wmt.common.framework.ComponentType connectable,
                          JComponent component, Accessor value) {
    this.value = value;
    this.connectable = connectable;
    this.component = component;
  }
}
