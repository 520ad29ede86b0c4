package unnamed;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * A column of numbers within the model's range: an edit that is not a number, or is outside the
 * range, is refused (the field shows a red border and stays open). Whole numbers (scale 0) come
 * out as Integer, others as BigDecimal.
 */
public final class DecimalEditor extends DefaultCellEditor implements Marker {
    private final BoundedDecimalModel range;
    private final JTextField field;
    private Object value;

    public DecimalEditor(BoundedDecimalModel range, String units) {
        super(new JTextField());
        this.range = range;
        this.field = (JTextField) getComponent();
        field.setToolTipText(range.getMinimum() + " to " + range.getMaximum() + (units.length() > 0 ? " " + units : ""));
    }

    public Object getCellEditorValue() {
        return value;
    }

    public boolean stopCellEditing() {
        BigDecimal number;
        try {
            number = new BigDecimal(field.getText().trim());
        } catch (NumberFormatException e) {
            number = null;
        }
        if (number == null || number.compareTo(range.getMinimum()) < 0 || number.compareTo(range.getMaximum()) > 0
                || range.getScale() == 0 && number.stripTrailingZeros().scale() > 0) {
            field.setBorder(BorderFactory.createLineBorder(Color.RED));
            return false;
        }
        field.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        value = range.getScale() == 0 ? (Object) Integer.valueOf(number.intValue()) : number;
        return super.stopCellEditing();
    }
}
