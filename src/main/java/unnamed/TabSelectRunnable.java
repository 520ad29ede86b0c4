/*
 * When run, selects a fixed tab index on the given tabbed pane; the window argument is not stored.
 */
package unnamed;

import javax.swing.JTabbedPane;

final class TabSelectRunnable
	implements Runnable
{

	public final void run()
	{
		tabbedPane.setSelectedIndex(tabIndex);
	}

	TabSelectRunnable(WizardMainWindow wizardmainwindow, JTabbedPane tabbedpane, int i)
	{
		tabbedPane = tabbedpane;
		tabIndex = i;
	}

	private JTabbedPane tabbedPane;
	private int tabIndex;
}
