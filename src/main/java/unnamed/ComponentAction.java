/*
 * Ties a component to the data Layout.findMnemonic needs (owner, name, index, enabled flag) and to
 * the action model that receives the result. No field changes after construction in this class.
 */
package unnamed;

import javax.swing.JComponent;

final class ComponentAction {
  private JComponent component;
  private String name;
  private int index;
  private ActionModel action;
  private final boolean enabled;
  private Layout owner;

  public ComponentAction(final Layout owner, final JComponent component,
                         final String name, final int index,
                         final ActionModel model, final boolean enabled) {
    this.owner = owner;
    this.component = component;
    this.name = name;
    this.index = index;
    this.action = model;
    this.enabled = enabled;
  }

  /**
   * Acts only when Layout.findMnemonic returns non-zero, and passes that result to the action.
   */
  public final void fireAction() {
    int linkUp;
    if ((linkUp = Layout.findMnemonic(this.owner, this.name, this.index, this.enabled)) != 0) {
      this.action.perform(linkUp);
    }
  }

  /**
   * The component plays no part in fireAction; callers read it only through this getter.
   */
  public final JComponent getComponent() {
    return this.component;
  }
}
