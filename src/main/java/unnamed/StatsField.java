package unnamed;

import javax.swing.JTextField;

/**
 * A read-only field showing a statistic.
 */
final class StatsField extends JTextField {
    StatsField() {
        setEditable(false);
    }

    void setValue(Object value) {
        setText(value == null ? "" : String.valueOf(value));
    }
}
