/*
 * Refreshes the filter dialog's buttons after any change to the watched document.
 */
package unnamed;

final class UpdateAdapter extends DocumentChangeAdapter {
    private PerformanceFilterDialog owner;

    UpdateAdapter(PerformanceFilterDialog owner) {
        super();
        this.owner = owner;
    }

    public void onDocumentChanged() {
        this.owner.updateButtons();
    }
}
