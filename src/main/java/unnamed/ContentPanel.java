/*
 * Wraps one JPanel whose children are hidden whenever new content is bound. setContent hides them,
 * then hands the accessor, the panel and an EnabledStateUpdater built from this panel and that
 * accessor to a Binder2.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ContentPanel implements ComponentSource2 {
	private JPanel panel;
	private final Binder2 contentLoader;

	public ContentPanel() {
		this.panel = new JPanel();
		this.contentLoader = new Binder2();
	}

	public final void setContent(Accessor accessor) {
		// Hiding comes first, so the previous content never shows alongside the new binding;
		// setChildrenVisible is package-visible, so classes in this package, the
		// EnabledStateUpdater among them, can call it.
		this.setChildrenVisible(false);
		this.contentLoader.bind(accessor, this.panel, new EnabledStateUpdater(this, accessor));
	}

	void setChildrenVisible(boolean visible) {
		Component[] children;
		int n = (children = this.panel.getComponents()).length;

		for (int i = 0; i < n; ++i) {
			children[i].setVisible(visible);
		}

	}

	public final JPanel getPanel() {
		return this.panel;
	}

	public final void setLayoutManager(ColumnLayout columnLayout) {
		this.panel.setLayout(columnLayout);
	}

	public final JComponent getComponent() {
		return this.panel;
	}
}
