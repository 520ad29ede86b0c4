/*
 * An empty panel whose root-pane install and release hooks do nothing.
 */
package unnamed;

import javax.swing.JPanel;
import javax.swing.JRootPane;

final class PlaceholderPanel extends JPanel implements RootPaneHandler {
	PlaceholderPanel() {
	}
	
	public final void install(JRootPane root) {
	}
	
	public final void release() {
	}
}
