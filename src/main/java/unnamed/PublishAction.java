/*
 * Callback that sets the view's interval model to a new Interval of the source's selected index
 * and count on every run.
 */
package unnamed;

final class PublishAction implements Callback {
	private ItemSource source;
	private Series view;

	PublishAction(Series view, ItemSource source) {
		this.view = view;
		this.source = source;
	}
	public final void run() {
		this.view.intervalModel.setInterval(new Interval(this.source.getSelectedIndex(), this.source.getCount()));
	}
}
