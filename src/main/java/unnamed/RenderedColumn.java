/*
 * A column description that carries a TableCellRenderer. Its editor is always null, and the parent
 * is built with false as its third argument.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class RenderedColumn extends ConfigurableValue {

  private final TableCellRenderer renderer;
  private final TableCellEditor editor;

  public RenderedColumn(final String columnName, final ColumnKey modelValue, final TableCellRenderer renderer) {
    super(columnName, modelValue, false);
    this.renderer = renderer;
    this.editor = null;
  }

  public final TableCellRenderer getRenderer() {
    return this.renderer;
  }

  public final TableCellEditor getEditor() {
    return this.editor;
  }

}
