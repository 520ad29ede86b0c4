package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A plain panel, laid out by the manager it is given.
 */
public class Panel extends JPanel {
    public Panel() {
    }

    public Panel(LayoutManager layout) {
        super(layout);
    }
}
