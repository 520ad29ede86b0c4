package wmt.common.gui.utilities;

import javax.swing.JComponent;
import javax.swing.JSeparator;

/** Makes the line that separates groups of settings. */
public final class SeparatorFactory {
    private SeparatorFactory() {
    }

    public static JComponent createSeparator() {
        return new JSeparator();
    }
}
