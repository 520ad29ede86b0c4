package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A handler that enables and disables a component based on its own flag and
 * the flags of a validity group, and that can stop editing on the component.
 */
final class ComponentStateHandler {
  /**
   * The group that this handler is associated with.
   */
  private ValidityGroup group;

  /**
   * The component associated with this handler.
   */
  private final Component component;

  /**
   * A boolean flag that controls if the component is enabled.
   */
  private boolean enabledFlag;

  /**
   * Initializes the group and component to associate with this handler.
   * 
   * @param group the group to associate with this handler
   * @param component the single component associated with this handler
   */
  public ComponentStateHandler(ValidityGroup group, Component component) {
    super();
    this.group = group;
    // Starts true, so a new component is enabled or disabled by the group flags alone.
    this.enabledFlag = true;

    // The component must not be null; the group is not checked here.
    Preconditions.checkNoNulls(component);
    this.component = component;
  }

  /**
   * Sets the local enabled flag for this component.
   * 
   * @param flag the new state of the local flag
   */
  public final void setEnabledFlag(boolean flag) {
    this.enabledFlag = flag;
  }

  /**
   * Refreshes the enabled states of the component that this handler is
   * associated with. If this component's enabled flag is false, or the
   * group's enabled flag is false, or the group's visibility flag is false,
   * then the component is disabled, otherwise it is enabled.
   */
  public final void refreshEnabled() {
    // All three must hold. For example, a hidden group disables the component even when its own
    // flag and the group's enabled flag are true.
    boolean enabled = (this.enabledFlag && this.group.enabledFlag &&
        this.group.visibleFlag);
    Component c = this.component;
    ValidityGroup.applyEnabled(c, enabled);
  }

  /**
   * Stops the editor on this component. The editor is stopped in
   * the following way:
   * 
   * <ol>
   * <li>If the component implements Refreshable, the refresh() method is
   * called.
   * <li>Otherwise, if the component is a table with an active cell editor,
   * editing is stopped.
   * </ol>
   */
  public final void stopEditing() {
    // Refreshable is checked first, so a table that also implements it is refreshed rather than
    // having its cell editor stopped.
    if (component instanceof Refreshable) {
      ((Refreshable) this.component).refresh();
    } else if (component instanceof JTable) {
      JTable table = (JTable) this.component;
      TableCellEditor editor = table.getCellEditor();

      // A table that is not editing has no cell editor, so there is nothing to stop.
      if (editor != null) {
        editor.stopCellEditing();
      }
    }
  }
}
