/*
 * Turns any action event from a selection button into a model-changed notification fired by that
 * button's owner.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener{
	private SelectionButton target;

	ActionForwarder(SelectionButton target) {
		this.target = target;
	}
	public final void actionPerformed(ActionEvent e) {
		target.owner.fireModelChanged();
	}

}
