package unnamed;

import javax.swing.plaf.basic.BasicComboBoxUI;

/** The look of EditableCellRenderer's combo box, drawn focused when its cell has the focus. */
final class ComboBoxUi extends BasicComboBoxUI {
    final void setFocused(boolean focused) {
        hasFocus = focused;
    }
}
