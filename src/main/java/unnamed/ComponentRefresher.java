/*
 * Callback that shows again the detail panel's view for the item currently selected in its list.
 */
package unnamed;

final class ComponentRefresher implements Callback {
    private DeviceDetailPanel detailPanel;

    ComponentRefresher(DeviceDetailPanel detailPanel) {
        this.detailPanel = detailPanel;
    }

    public final void run() {
        SplitView selected;
        // Does nothing when no item is selected.
        if ((selected = (SplitView) this.detailPanel.itemList
                .getSelectedValue()) != null) {
            DeviceDetailPanel.showView(this.detailPanel, selected);
        }

    }
}
