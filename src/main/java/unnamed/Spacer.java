package unnamed;

import javax.swing.JComponent;

/**
 * An empty component that only takes up space in a layout.
 */
public final class Spacer extends JComponent {
}
