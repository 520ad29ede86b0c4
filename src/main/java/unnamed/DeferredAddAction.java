/*
 * Callback that, when run, hands the stored panel and text provider to
 * TitledLabelPanel.showMessage.
 */
package unnamed;

final class DeferredAddAction implements Callback {
	private Labeled provider;
	private TitledLabelPanel owner;


	DeferredAddAction(TitledLabelPanel labelledComponent, Labeled activityListTiles) {
		owner = labelledComponent;
		provider = activityListTiles;
	}

	/**
	 * @see unnamed.Callback#run()
	 */
	public final void run() {
		TitledLabelPanel.showMessage(owner, provider);
	}
}
