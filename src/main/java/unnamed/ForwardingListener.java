/*
 * Listener callback that hands the list's current selection to the given SelectionHandler's
 * onSelection.
 */
package unnamed;

final class ForwardingListener implements ListenerCallback {
	private SelectableList list;

	ForwardingListener(SelectableList list) {
		this.list = list;
	}

	public final void execute(Object handler) {
		((SelectionHandler) handler).onSelection(this.list.getSelected());
	}
}
