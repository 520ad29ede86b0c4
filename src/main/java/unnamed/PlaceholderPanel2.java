package unnamed;

import wmt.common.gui.utilities.ConstraintsFactory;

/**
 * Wraps the configured component in a single cell that fills the whole area. It starts disabled
 * and has no action.
 */
final class PlaceholderPanel2 extends AbstractHandler {
	public PlaceholderPanel2(Options config) {
		super(config);
		this.setLayout(new ColumnLayout());
		this.add(config.component, (new ConstraintsFactory(0, 0)).fillBoth().build());
		this.setEnabled(false);
	}

	public final void execute() {
	}
}
