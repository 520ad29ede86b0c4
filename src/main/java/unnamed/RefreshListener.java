/*
 * Callback that refreshes the view of the HistoryPage it was built with.
 */
package unnamed;

final class RefreshListener implements Callback {
    private HistoryPage owner;

    RefreshListener(HistoryPage page) {
        this.owner = page;
    }

    public final void run() {
        owner.view.refresh();
    }
}
