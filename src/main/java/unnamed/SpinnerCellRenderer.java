/*
 * Renders table cells as spinners styled like a default table cell. Two spinners are reused for
 * every cell. The validator picks the primary spinner for values it accepts, otherwise the
 * secondary spinner, whose editor component is returned in place of the spinner itself. For
 * RangedValue cells the tool tip lists the minimum, maximum and resolution.
 */
package unnamed;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.NumberFormatter;

final class SpinnerCellRenderer implements TableCellRenderer, ValidatingCellRenderer
{
private JSpinner primarySpinner;
private JSpinner secondarySpinner;
private DefaultTableCellRenderer defaultRenderer;
private ConfigurableValue validator;

public SpinnerCellRenderer(final ConfigurableValue validator)
{
	super();
	this.validator = validator;
	this.primarySpinner = new JSpinner(new SelectableSpinnerModel());
	this.secondarySpinner = new JSpinner(new SelectableSpinnerModel());
	this.defaultRenderer = new DefaultTableCellRenderer();
	this.primarySpinner.setEditor(new SpinnerEditor(this.primarySpinner, false));
	this.secondarySpinner.setEditor(new SpinnerEditor(this.secondarySpinner, false));
}

public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
{
	// The plain renderer entry point passes a fresh VcSet as the validity input.
	return this.renderCell(table, value, isSelected, hasFocus, row, column, new wmt.common.framework.VcSet());
}

public final Component renderCell(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column, final wmt.common.framework.VcSet validator)
{
	// The default renderer is run only to obtain the border and background for the current
	// selection and focus, which are then copied to the spinner.
	final JComponent tableCellRendererComponent= (JComponent)this.defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	final JSpinner spinner= this.validator.accepts(value) ? this.primarySpinner : this.secondarySpinner;
	// Validity styling is applied to the template before its look is copied, and then applied
	// again to the spinner itself.
	ConfigurableValue.applyValidity(table, tableCellRendererComponent, validator);
	spinner.setBorder(tableCellRendererComponent.getBorder());
	((SpinnerEditor)spinner.getEditor()).copyStyle(tableCellRendererComponent);
	spinner.setBackground(tableCellRendererComponent.getBackground());
	spinner.setValue(value);
	spinner.setToolTipText(describeRange(value));
	ConfigurableValue.applyValidity(table, spinner, validator);
	return spinner == this.primarySpinner ? this.primarySpinner : this.secondarySpinner.getEditor();
}

private static String describeRange(final Object value)
{
	final StringBuffer b= new StringBuffer();
	// Any value that is not a RangedValue gets a tool tip with no text.
	if(!(value instanceof RangedValue)) return b.toString();
	try
	{
		final RangedValue av= (RangedValue)value;
		final NumberFormatter nf= new NumberFormatter();
		final ConnectionSize port= av.getConnectionSize();
		final PortMode oc= port.getSupported();
		Number n;
		b.append("Minimum: ");
		n= PositionMap.boxInt(port.getDisplay(av.getMinimum()));
		b.append(nf.valueToString(n));
		b.append("  Maximum: ");
		n= PositionMap.boxInt(port.getDisplay(av.getMaximum()));
		b.append(nf.valueToString(n));
		b.append("  Resolution: ");
		// For Ethernet the resolution is the port's bps divided by one million: 10,000,000 bps
		// shows as 10. Any other mode shows 1.
		if(oc.isEthernet())
		{
			n= new Double(port.getBps()/1E06);
			b.append(nf.valueToString(n));
		}
		else
		{
			n= PositionMap.boxInt(1);
			b.append(nf.valueToString(n));
		}
	}
	catch(final ParseException pe) {}
	// If formatting fails, the tool tip keeps whatever parts were appended before the failure.
	return b.toString();
}

}
