package unnamed;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A caption and a number field bound to a value, within optional minimum and maximum values. A
 * number entered (Enter, or leaving the field) is written to the value; an empty, unreadable or
 * out-of-range entry is refused: the field beeps and shows the value again.
 */
public final class LabeledNumberField {
    private final JLabel label = new JLabel();
    private final JTextField field = new JTextField();
    private final int fractionDigits;
    private Accessor minimum;
    private Accessor maximum;
    private Accessor value;

    /** fractionDigits: the decimal places the field shows and takes. */
    public LabeledNumberField(int fractionDigits) {
        this.fractionDigits = fractionDigits;
        label.setLabelFor(field);
        field.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                commit();
            }
        });
        field.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                commit();
            }
        });
    }

    public LabeledNumberField() {
        this(0);
    }

    public JComponent getComponent() {
        return field;
    }

    public JLabel getLabel() {
        return label;
    }

    public JTextField getField() {
        return field;
    }

    public void setColumns(int columns) {
        field.setColumns(columns);
    }

    /** Limits (null: none) and the value shown; step is not used by a text field. */
    public void bind(Accessor minimum, Accessor maximum, Accessor step, Accessor value) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = value;
        new Binder2().bind(value, field, new Callback() {
            public void run() {
                show();
            }
        });
        show();
    }

    void show() {
        boolean has = value != null && value.hasOutput() && value.getValue() instanceof Number;
        field.setEnabled(has);
        field.setText(has ? toDecimal(value.getValue()).setScale(fractionDigits, BigDecimal.ROUND_HALF_UP).toPlainString() : "");
    }

    void commit() {
        if (value == null || !field.isEnabled())
            return;
        BigDecimal entered;
        try {
            entered = new BigDecimal(field.getText().trim()).setScale(fractionDigits, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            entered = null;
        }
        if (entered == null || outside(entered)) {
            Toolkit.getDefaultToolkit().beep();
            show();
            return;
        }
        if (entered.compareTo(toDecimal(value.getValue())) != 0)
            value.setValue(new DecimalValue(entered));
    }

    private boolean outside(BigDecimal entered) {
        if (minimum != null && minimum.hasOutput() && entered.compareTo(toDecimal(minimum.getValue())) < 0)
            return true;
        return maximum != null && maximum.hasOutput() && entered.compareTo(toDecimal(maximum.getValue())) > 0;
    }

    private static BigDecimal toDecimal(Object number) {
        return number instanceof DecimalValue ? ((DecimalValue) number).bigDecimalValue() : new BigDecimal(number.toString());
    }
}
