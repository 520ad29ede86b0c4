/*
 * Forwards events to the owner's tree view: a Presenter event becomes its presenter, and any other
 * event, null included, clears it.
 */
package unnamed;

final class ProtocolListener implements EventHandler {
	private ScopeTablePanel owner;

	ProtocolListener(ScopeTablePanel owner) {
		this.owner = owner;
	}

	public final void onEvent(Object event) {
		if (event instanceof Presenter) {
			Presenter presenter = (Presenter) event;
			owner.treeView.setPresenter(presenter);
		} else {
			owner.treeView.clearPresenter();
		}

	}
}
