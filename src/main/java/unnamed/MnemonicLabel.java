/*
 * Shows HTML label text with its mnemonic letter underlined and, while the label is disabled, in
 * the look-and-feel's disabled color. setText, setEnabled and setDisplayedMnemonic each rebuild
 * the shown text from the last raw text, so their order does not matter.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.plaf.metal.MetalLookAndFeel;

public final class MnemonicLabel extends JLabel {

    /**
     * Raw text from setText; the superclass holds the marked-up version.
     */
    private String text;

    /**
     * {@inheritDoc}
     */
    public final void setText(String value) {
        text = value;
        super.setText(value);
        updateDisplayText();
    }

    /**
     * {@inheritDoc}
     */
    public final void setEnabled(boolean state) {
        super.setEnabled(state);
        updateDisplayText();
    }

    /**
     * {@inheritDoc}
     */
    public final void setDisplayedMnemonic(int c) {
        super.setDisplayedMnemonic(c);
        updateDisplayText();
    }

    /**
     * Updates the display text.
     */
    private void updateDisplayText() {
        String newText = text;
        // Only text wrapped in html tags is rewritten.
        if (newText != null && newText.startsWith("<html>") && newText.endsWith("</html>")) {
            int mnemonic = getDisplayedMnemonic();
            String html = newText;
            // ignore all tags
            String temp = html.toLowerCase();
            char keyValue = Character
                    .toLowerCase((char) mnemonic);
            int location = -1;
            boolean inTag = false;
            // For <html>Save</html> with mnemonic S, the scan skips <html>, matches index 6
            // regardless of case, and produces <html><u>S</u>ave</html>.
            for (int ix = 0; ix < temp.length(); ++ix) {
                char testValue = temp.charAt(ix);
                if (inTag) {
                    if (testValue == '>')
                        inTag = false;
                } else {
                    if (keyValue == testValue)
                        location = ix;
                    if (testValue == '<')
                        inTag = true;
                }
                if (location >= 0)
                    break;
            }
            if (location >= 0)
                newText = html.substring(0, location) + "<u>"
                        + html.charAt(location) + "</u>"
                        + html.substring(location + 1);
            if (!isEnabled()) {
                Color disabledColor = MetalLookAndFeel.getControlDisabled();
                String colorStr = "color: #"
                        + toPaddedHex(disabledColor.getRed(), 2)
                        + toPaddedHex(disabledColor.getGreen(), 2)
                        + toPaddedHex(disabledColor.getBlue(), 2);
                // Keeps the leading six-character <html> and trailing seven-character </html>, and
                // wraps the body between them in a colored div.
                newText = newText.substring(0, 6) + "<div style=\""
                        + colorStr + "\">"
                        + newText.substring(6, newText.length() - 7)
                        + "</div>" + newText.substring(newText.length() - 7);
            }
        }
        super.setText(newText);
    }

    /**
     * Creates a hex string from a numeric value.
     * Uses zero-padding to ensure length.
     *
     * @param i Integer to be converted to hex string
     * @param i_desired_len length the output hex string should have
     * @return result
     */
    private static String toPaddedHex(int i, int i_desired_len) {
        // Pads with zeros to two hex digits, e.g. 10 becomes 0a.
        String s = Integer.toHexString(i);
        while (s.length() < 2)
            s = '0' + s;
        return s;
    }
}
