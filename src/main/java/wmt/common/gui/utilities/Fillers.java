package wmt.common.gui.utilities;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;

/** Makes empty components that hold a place in a layout. */
public final class Fillers {
    private Fillers() {
    }

    public static JComponent create() {
        Dimension none = new Dimension(0, 0);
        return new Box.Filler(none, none, none);
    }
}
