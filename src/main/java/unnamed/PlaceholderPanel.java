package unnamed;

import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * An empty panel whose root-pane and refresh calls do nothing.
 */
final class PlaceholderPanel extends JPanel implements RootPaneHandler {
	PlaceholderPanel() {
	}
	
	public final void setRootPane(JRootPane root) {
	}
	
	public final void refresh() {
	}
}
