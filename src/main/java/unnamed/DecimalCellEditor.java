/*
 * Swing table cell editor for decimal cells. For an editable cell it builds a right-aligned range
 * spinner bounded by the source pair's first and second values, seeds it with the cell's value and
 * wraps it in a panel. For a non-editable cell it returns a read-only text field instead. Enter
 * ends the edit, and listeners are told of stop and cancel.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;
import wmt.common.gui.utilities.GridConstraints;

public final class DecimalCellEditor implements TableCellEditor
{
	ValidatingSpinner editor;
	private DecimalValue currentValue;
	private List listeners = new ArrayList();
	private ValuePair source;
	private final int scale;
	
	public DecimalCellEditor(ValuePair source, int scale) {
		this.source = source;
		this.scale = scale;
	}
	
	/**
	 * For scale 2 this yields 1.00 divided by 100, the unit 0.01, which is handed to the spinner
	 * model before the bounds and the cell value are set.
	 */
	public static final BigDecimal scaleUnit(int scale) {
		// 1 at the given scale, divided by 10 raised to the scale
		return Arith.divide(Arith.valueOf(1).setScale(scale), Arith.power(Arith.valueOf(10), scale));
	}

	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
															 int row, int column) {
		// The cast below needs a DecimalValue, so any other type throws ClassCastException even
		// with assertions off.
		assert value instanceof Number;	
		DecimalValue av;
		av = (DecimalValue)value;
		// Kept so that getCellEditorValue can fall back to it when no spinner exists or the typed
		// text does not parse.
		currentValue = av;

		TableModel model = table.getModel();
		// Cells the model marks non-editable get a plain read-only field showing the value, with
		// no spinner attached.
		if (!model.isCellEditable(row, column)) {
			JTextField c = new JTextField();
			c.setText(value.toString());
			c.setEditable(false);
			return c;
		}

		ValidatingSpinner  spinner = new RangeSpinner(scale);
		spinner.getEditorField().setHorizontalAlignment(SwingConstants.RIGHT);

		BigDecimalSpinnerModel m;
		m = (BigDecimalSpinnerModel)spinner.getModel();
		m.setBigValue(scaleUnit(scale));
		m.setMinimum(source.first().bigDecimalValue());
		m.setMaximum(source.second().bigDecimalValue());
		
		// All three sizes share a 24-pixel height so the row height stays fixed; the width comes
		// from the HORIZONTAL fill used when the spinner is added to the panel.
		spinner.setMinimumSize(new Dimension(0, 24));
		spinner.setPreferredSize(new Dimension(0, 24));
		spinner.setMaximumSize(new Dimension(0, 24));
		JTextField c = spinner.getEditorField();
		// Binds Enter on the text field to a StopEditingAction built around this editor, so
		// pressing Enter ends the edit.
		c.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ENTER"), "EndEditAction");
		c.getActionMap().put("EndEditAction", new StopEditingAction(this));
		editor = spinner;
		editor.setValue(av.bigDecimalValue());

		Container panel = new JPanel();
		((JPanel)panel).setBorder(null);
		panel.setBackground(editor.getEditorField().getBackground());
		panel.setLayout(new ColumnLayout());

		panel.add(editor, new GridConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		
		panel.addFocusListener(new EditorFieldFocusForwarder(this));
		return panel;
	}

	public final void addCellEditorListener(CellEditorListener l) {
		listeners.add(l);
	}

	public final void cancelCellEditing() {
		ChangeEvent e = new ChangeEvent(this);
		// Iterating over a copy lets a listener remove itself during notification without breaking
		// the loop.
		Iterator i = (new ArrayList(listeners)).iterator();

		while(i.hasNext()) {
			((CellEditorListener)i.next()).editingCanceled(e);
		}

	}

	public final Object getCellEditorValue() {
		if (editor == null) {
			return currentValue;
		}
		
		// Validates the typed text by pushing it through the spinner, reading it back and then
		// restoring the old value. For example, text "abc" throws NumberFormatException, an
		// IllegalArgumentException, so the value from the start of the edit is returned.
		String text = editor.getEditorField().getText();
		BigDecimal oldValue = (BigDecimal)editor.getValue();
		new DecimalValue(oldValue);
		
		try {
			editor.setValue(new BigDecimal(text));
			DecimalValue value = new DecimalValue((BigDecimal)editor.getValue());
			editor.setValue(oldValue);
			return value;
		}
		catch(IllegalArgumentException e) {
			return currentValue;
		}
	}

	public final boolean isCellEditable(EventObject anEvent) {
		// Editing is allowed whenever some component holds permanent focus; the event itself is
		// not examined.
		if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner() != null) {
			return true;
		}
		return false;
	}

	public final void removeCellEditorListener(CellEditorListener l) {
		listeners.remove(l);
	}

	public final boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	/**
	 * Always reports success without checking the text; the value the listeners read is decided by
	 * getCellEditorValue.
	 */
	public final boolean stopCellEditing() {
		ChangeEvent e = new ChangeEvent(this);
		Iterator i = (new ArrayList(listeners)).iterator();

		while(i.hasNext()) {
			((CellEditorListener)i.next()).editingStopped(e);
		}
		return true;
	}
}
