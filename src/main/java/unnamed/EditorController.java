/*
 * Wraps one component of an EnablementGroup. It applies its own flag combined with the group's
 * flags, and it can end an edit in progress.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

final class EditorController
{
  private final Component component;
  private boolean enabled;
  private EnablementGroup owner;

  public EditorController(EnablementGroup o, Component c) {
    owner = o;
    enabled = true;
    Preconditions.checkNoNulls(c);
    component = c;
  }

  /**
   * Stores the flag only. It takes effect at the next apply.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final void apply() {
    // Enabled only when this flag and the group's available and enabled flags are all true.
    boolean e = enabled && owner.available && owner.enabled;
    EnablementGroup.applyEnabled(component, e);
  }

  /**
   * An EditableComponent gets stopEditing. A JTable stops its active cell editor, if any. Other
   * components are left untouched.
   */
  public final void stop() {
    if (component instanceof EditableComponent) {
      EditableComponent editable = (EditableComponent) component;
      editable.stopEditing();
    } else if (component instanceof JTable) {
      JTable table = (JTable) component;
      TableCellEditor editor = table.getCellEditor();
      if (editor != null) editor.stopCellEditing();
    }
  }
}
