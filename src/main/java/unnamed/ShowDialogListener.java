package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowDialogListener implements ActionListener{

	/**
	 * Each action creates a new cleanup task for the owner's current context and binds it to the
	 * main panel.
	 */
	public final void actionPerformed(ActionEvent actionevent){

		ContainerPanel containerPanel = owner.mainPanel;
		ObjectCleanupTask objectcleanuptask = new ObjectCleanupTask(owner.context);
		ByteListDecoder.bind(containerPanel, objectcleanuptask, false);
	}

	private DetectedUnitsPanel owner;

	ShowDialogListener(DetectedUnitsPanel DetectedUnitsPanel1)
	{
		super();
		owner = DetectedUnitsPanel1;
	}
}
