package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets only the characters of a dotted-decimal IP address (digits and dots) into an address
 * field's document; an edit with any other character is refused whole.
 */
final class AddressFilter extends DocumentFilter {

    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
        if (isAddressText(text)) super.insertString(fb, offset, text, attrs);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        if (isAddressText(text)) super.replace(fb, offset, length, text, attrs);
    }

    private static boolean isAddressText(String text) {
        return text == null || text.matches("[0-9.]*");
    }
}
