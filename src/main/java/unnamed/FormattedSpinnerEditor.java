/*
 * Spinner editor whose text field is editable, left-aligned and formatted by a bounded formatter
 * built from a DecimalFormat and the owning RangeSpinner. setFormat installs a new formatter
 * factory and sizes the field to the longer of the current and maximum values. The constructor
 * calls setFormat, and it can be called again later to change the format.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

final class FormattedSpinnerEditor extends javax.swing.JSpinner.DefaultEditor{

	public final void setForeground(Color color){

		super.setForeground(color);
		// DefaultEditor.getTextField reads the first child component, so it is called only once a
		// child exists.
		if(getComponentCount() > 0)
		getTextField().setForeground(color);
	}

	public FormattedSpinnerEditor(RangeSpinner rangeSpinner, JSpinner jspinner, DecimalFormat decimalformat){

		super(jspinner);
		// This is assigned again by setFormat at the end of the constructor.
		formatter = null;
		owner = rangeSpinner;
		JFormattedTextField jformattedtextfield = getTextField();
		jformattedtextfield.setEditable(true);
		jformattedtextfield.setHorizontalAlignment(SwingConstants.LEFT);
		setFormat(decimalformat);
	}

	public final void setFormat(DecimalFormat decimalformat){
		formatter = new BoundedNumberFormatter(owner, decimalformat);
		DefaultFormatterFactory defaultformatterfactory = new DefaultFormatterFactory(formatter);
		JFormattedTextField jformattedtextfield = getTextField();
		jformattedtextfield.setFormatterFactory(defaultformatterfactory);
		FormattedSpinnerEditor spinnerEditor = this;
		BigDecimalSpinnerModel bigDecimalSpinnerModel = owner.getNumberModel();
		// The formatter is read back from the field, so it is the one the new factory supplies.
		NumberFormatter numberFormatter = (NumberFormatter)spinnerEditor.getTextField().getFormatter();
		JFormattedTextField textField = spinnerEditor.getTextField();
		// If either value cannot be formatted, the column count is left unchanged.
		try{
		String current = numberFormatter.valueToString(bigDecimalSpinnerModel.getDisplayValue());
		String maximum = numberFormatter.valueToString(bigDecimalSpinnerModel.getMaximum());
		// The column count is the longer formatted string's length less one. For example, "12.5"
		// and "100.0" give 4 columns.
		textField.setColumns(Math.max(current.length(), maximum.length()) - 1);
		}catch(ParseException parseexception){}
	}

	public final NumberFormatter getNumberFormatter(){
		return formatter;
	}

	private NumberFormatter formatter;
	private RangeSpinner owner;
}
