/*
 * Builds a two-part channel view: a selector on the left lists one entry per channel, and a center
 * panel shows the view of the chosen entry. The constructor fills the selector and registers a
 * listener on it, buildPanel lays out the component, and showView swaps the center content.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.framework.ComponentType;

public final class ChannelPanel
{
	// ------------------------------------------------------------------------
	// Member Variables
	// ------------------------------------------------------------------------

	private ComponentType mode;

	ContainerPanel centerPanel = new ContainerPanel(new BorderLayout());

	ComponentSelectionPanel tabbedView = new ComponentSelectionPanel();


	public ChannelPanel(final ComponentType aType, final ItemSource[] items, final ChannelConfig[] configs)
	{
		super();

		mode = aType;

		// Items and configs are paired by index, so configs needs at least as many entries as
		// items.
		for(int i=0; i<items.length; ++i)
		{
			// choose the config provider by component type
			final ConfigProvider filter = (mode == ComponentType.DATA_ACCESS_CARD_ES) ? new ChannelConfigProvider() : new GenericConfigProvider();

			// Both views of a channel are built from the same item, trunk model and provider, and
			// differ only in the first StatusFlags argument.
			TimeRangePanel card = new EthernetStatsView(items[i], TrunkModel.fromChannel(configs[i]), filter, new StatusFlags(true, false, false, ChartStyle.DEFAULT)).getRoot();
			card.setRange(items[i].getVisibleCount());

			TimeRangePanel conversion = new EthernetStatsView(items[i], TrunkModel.fromChannel(configs[i]), filter, new StatusFlags(false, false, false, ChartStyle.DEFAULT)).getRoot();
			conversion.setRange(items[i].getVisibleCount());

			// The conversion view is passed first and the card view second.
			tabbedView.addEntry(new SplitView(conversion, card, null, null), TrunkModel.fromChannel(configs[i]));
		}

		// -- register the listener that shows the selected view
		tabbedView.pushFilter(new RbRefreshListener(this));
	}


	/**
	 * The selector sits on the west side and the center panel takes the remaining space, with a
	 * horizontal gap of 6.
	 */
	public final JComponent buildPanel()
	{
		ContainerPanel left = new ContainerPanel(new BorderLayout(6, 0));
		left.add(tabbedView.getView(), BorderLayout.WEST);
		left.add(centerPanel, "Center");

		return left;
	}


	/**
	 * Replaces the content of the center panel with the panel of the given view.
	 */
	void showView(final SplitView view)
	{
		// Without validate and repaint after removeAll and add, Swing would not lay out or redraw
		// the swapped content.
		centerPanel.removeAll();
		centerPanel.add(view.getActivePanel(), "Center");
		centerPanel.validate();
		centerPanel.repaint();
	}
}
