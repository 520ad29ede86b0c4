package unnamed;

import wmt.common.components.LegendPanel;

/**
 * Container for the label sources and the legend that shows them
 */
public final class PanelSwitcher
{
	private ColoredLabelSource defaultPanel;
	private ColoredLabelSource secondaryPanel;
	private ColoredLabelSource tertiaryPanel;

	private LegendPanel dialog;
	private boolean dialogShown;
	
	public PanelSwitcher()
	{
		// The constructor reuses reset so a new instance and a reset one start the same.
		reset();
	}

	/**
	 * Drops all panels and hides the legend.
	 */
	public final void reset()
	{
		defaultPanel = null;
		secondaryPanel = null;	
		tertiaryPanel = null;	
		
		// reset replaces the legend with a new hidden one; a legend taken earlier from getDialog
		// is no longer the current one.
		dialog = new LegendPanel(LegendPanel.scale);
		dialog.getPanel().setVisible(false);
		
		dialogShown = false;
	}


	/**
	 * @return the default panel, created on first use
	 */
	public final ColoredLabelSource getDefaultPanel()
	{
		// The default panel is never added to the legend.
		if (defaultPanel == null)
			defaultPanel = new DefaultLabelSource();

		return defaultPanel;
	}


	/**
	 * @return the secondary panel, created and shown in the legend on first use
	 */
	public final ColoredLabelSource getSecondaryPanel()
	{
		if (secondaryPanel == null)
		{
			secondaryPanel = new SecondaryLabelSource();
			// register the secondary panel and make the title panel visible
			showPanel(secondaryPanel);
		}
		
		return secondaryPanel;
	}
	
	/**
	 * @return the tertiary panel, created and shown in the legend on first use
	 */
	public final ColoredLabelSource getTertiaryPanel()
	{
		if (tertiaryPanel == null)
		{
			tertiaryPanel = new TertiaryLabelSource();

			// register the tertiary panel and make the title panel visible
			showPanel(tertiaryPanel);
		}
		
		return tertiaryPanel;
	}
	
	/**
	 * @return the legend that shows the labels of the secondary and tertiary panels
	 */
	public final LegendPanel getDialog()
	{
		return dialog;
	}

	/**
	 * Called only when a panel is first created, so each label is added once until reset.
	 */
	private void showPanel(ColoredLabelSource panel)
	{
		dialog.addEntry(panel.getLabel());
		dialog.getPanel().setVisible(true);	
		dialogShown = true;
	}

	public final boolean isDialogShown()
	{
		// Stays true until reset, once any secondary or tertiary panel was created.
		return dialogShown;
	}
}
