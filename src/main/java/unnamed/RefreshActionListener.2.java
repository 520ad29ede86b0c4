package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener{

	public final void actionPerformed(ActionEvent actionevent){

		// Refreshes the owning panel on any action.
		RefreshablePanel.refresh(owner);
	}

	private RefreshablePanel owner;

	RefreshActionListener(RefreshablePanel panel){
		super();
		owner = panel;
	}
}
