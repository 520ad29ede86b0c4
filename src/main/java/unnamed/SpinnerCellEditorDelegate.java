package unnamed;

import javax.swing.JSpinner;

/**
 * EditorDelegate for spinner cell editor.
 */
final class SpinnerCellEditorDelegate
    extends SpinnerCellEditor.Delegate {
  private SpinnerCellEditor editor;

  SpinnerCellEditorDelegate(SpinnerCellEditor editor) {
    // EditorDelegate is an inner class of DefaultCellEditor, so its constructor needs the
    // enclosing editor instance.
    editor.super();
    this.editor = editor;
  }

  /**
   * Stops editing and sets the spinner to the new value.
   */
  public final void setValue(Object value) {
    // Ends any edit in progress in the spinner's editor before the value is replaced.
    this.editor.spinnerEditor.stopEditing();

    if (value instanceof ConnectionSize) {
      ((JSpinner) editor.getComponent()).setValue(value);
    } else {
      ((JSpinner) editor.getComponent()).setValue(value);
    }
  }

  /**
   * Returns the spinner value.
   * 
   */
  public final Object getCellEditorValue() {
    Object rawValue = ((JSpinner) editor.getComponent()).getValue();
    return rawValue;
  }

  /**
   * Stops editing on the spinner, cancelling first if the value could not be
   * committed.
   */
  public final boolean stopCellEditing() {
    // A value that cannot be committed is discarded by cancelling; editing is stopped either way.
    if (!this.editor.spinnerEditor.commitValue()) {
      super.cancelCellEditing();
    }
    return super.stopCellEditing();
  }
}
