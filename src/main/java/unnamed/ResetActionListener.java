/*
 * On an action event, resets the owning settings panel's fields and then refreshes its controller,
 * in that order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener{

	public final void actionPerformed(ActionEvent actionevent){
		owner.resetFields();
		owner.controller.refresh();
	}

	private SettingsPanel owner;

	ResetActionListener(SettingsPanel panel){
		super();
		owner = panel;
	}
}
