/*
 * On an action event, binds the owning panel's main panel to a new ObjectCleanupTask built from
 * the panel's context, with false as the last argument of ByteListDecoder.bind.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowDialogListener implements ActionListener{

	public final void actionPerformed(ActionEvent event){

		ContainerPanel containerPanel = owner.mainPanel;
		ObjectCleanupTask cleanupTask = new ObjectCleanupTask(owner.context);
		ByteListDecoder.bind(containerPanel, cleanupTask, false);
	}

	private DetectedUnitsPanel owner;

	ShowDialogListener(DetectedUnitsPanel unitsPanel)
	{
		super();
		owner = unitsPanel;
	}
}
