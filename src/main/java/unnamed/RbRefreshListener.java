/*
 * When fired, shows the view of the owner's currently selected tab again.
 */
package unnamed;

final class RbRefreshListener implements Callback {
	private ChannelPanel owner;

	RbRefreshListener(final ChannelPanel owner) {
		this.owner = owner;
	}

	public final void run() {
		final SplitView activeView;

		// Nothing happens when no tab is selected.
		if ((activeView = owner.tabbedView.getSelectedValue()) != null) {
			owner.showView(activeView);
		}
	}
}
