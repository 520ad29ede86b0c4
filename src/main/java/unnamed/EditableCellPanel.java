/*
 * A table-cell value that holds an arbitrary object together with its own renderer, editor and two
 * small buttons. The renderer and editor are both built around this panel. Listeners added through
 * addEditListener are fired by the edit button.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class EditableCellPanel extends ConfigurableValue
{
	final JButton addButton = new JButton("...");

	final JButton editButton = new JButton("...");

	Object value;

	private TableCellRenderer renderer;

	TableCellEditor editor;

	public EditableCellPanel(final ColumnKey input)
	{
		super("", input, true);
		new ArrayList();
		// The renderer and the editor both receive this panel itself, not a copy of its state.
		renderer = new AddButtonRenderer(this);
		this.editor = new CheckBoxCellEditor(this, new JCheckBox());
		withDirection(10, false);
		this.editButton.setPreferredSize(new Dimension(10, 10));
		this.addButton.setPreferredSize(new Dimension(10, 10));
	}

	public TableCellEditor getEditor()
	{
		return this.editor;
	}

	public TableCellRenderer getRenderer()
	{
		return this.renderer;
	}

	public Object getValue()
	{
		return this.value;
	}

	public void setValue(final Object value)
	{
		this.value = value;
	}

	/**
	 * Each call wraps the listener in a new StopEditingActionListener bound to this panel. Two
	 * calls therefore attach two wrappers to the edit button.
	 */
	public void addEditListener(final ActionListener listener)
	{
		this.editButton.addActionListener(new StopEditingActionListener(this, listener));
	}

	/** Whether the cell's button may be used for the value: the column accepts it. */
	boolean isEnabledFor(final Object value)
	{
		return accepts(value);
	}
}
