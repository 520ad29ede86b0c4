package unnamed;

import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTable;

/**
 * The text field of a spinner that edits (or, not editable, shows) a table cell: it takes the
 * table's font and the cell's look, and commits or drops the text typed into it.
 */
class SpinnerEditor extends JSpinner.DefaultEditor
{
	SpinnerEditor(JSpinner spinner, boolean editable)
	{
		super(spinner);
		getTextField().setEditable(editable);
	}

	/** The cell being edited is in this table: the field reads in the table's font. */
	final void bindTable(JTable table)
	{
		getTextField().setFont(table.getFont());
	}

	/** Drops any text typed but not committed: the field shows the spinner's value again. */
	final void stopEditing()
	{
		JFormattedTextField field = getTextField();
		field.setValue(field.getValue());
	}

	/** Makes the typed text the spinner's value; false when the text does not read as a value. */
	final boolean commitValue()
	{
		try
		{
			getTextField().commitEdit();
			return true;
		}
		catch (ParseException e)
		{
			return false;
		}
	}

	/** Gives the field the font and colours of the component (a rendered cell). */
	final void copyStyle(JComponent component)
	{
		JFormattedTextField field = getTextField();
		field.setFont(component.getFont());
		field.setForeground(component.getForeground());
		field.setBackground(component.getBackground());
	}
}
