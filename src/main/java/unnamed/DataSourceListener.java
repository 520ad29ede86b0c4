package unnamed;

/** Shows the data source's new selection in the combo box's display field. */
final class DataSourceListener implements SelectionListener {
    private final SearchComboBox box;

    DataSourceListener(SearchComboBox box) {
        this.box = box;
    }

    public void onSelection(StateEvent event) {
        SearchComboBox.showSelection(box, box.dataSource.getSelected());
    }
}
