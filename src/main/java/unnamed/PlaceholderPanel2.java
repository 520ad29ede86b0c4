/*
 * A disabled handler panel that fills its whole area with the options' component; execute does
 * nothing.
 */
package unnamed;

import wmt.common.gui.utilities.GridConstraints;

final class PlaceholderPanel2 extends AbstractHandler {
	public PlaceholderPanel2(Options config) {
		super(config);
		this.setLayout(new ColumnLayout());
		this.add(config.component, (new GridConstraints(0, 0)).fillBoth().build());
		this.setEnabled(false);
	}

	public final void execute() {
	}
}
