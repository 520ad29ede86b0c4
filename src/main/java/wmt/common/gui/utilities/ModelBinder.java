package wmt.common.gui.utilities;

import javax.swing.JTable;

/** Takes the tables of a screen, each under its name. */
public interface ModelBinder {
    void bind(JTable table, String name);
}
