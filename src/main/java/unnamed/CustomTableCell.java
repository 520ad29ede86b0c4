/*
 * Column value, created with a false flag, that renders through a HeaderCellRenderer bound to
 * itself and supplies no editor.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class CustomTableCell extends ConfigurableValue {
	private final HeaderCellRenderer renderer = new HeaderCellRenderer(this);


	public CustomTableCell(String description, ColumnKey key) {
		super(description, key, false);
	}


	public final TableCellRenderer getRenderer() {
		return renderer;
	}


	public final TableCellEditor getEditor() {
		return null;
	}
}
