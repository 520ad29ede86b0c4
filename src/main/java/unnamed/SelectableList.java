/*
 * Wraps a FilterableListModel that serves both as the ListModel and as a single-selection
 * ListSelectionModel. select sets the selection, notifies the registered SelectionListeners, then
 * clears the search filter. The next and previous moves shift the selection by one.
 */
package unnamed;

import java.util.Collection;

import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

public final class SelectableList {
  private final FilterableListModel listModel;
  private final ListenerList changeSupport =
    new ListenerList();

  public SelectableList(Collection data) {
    this.listModel = new FilterableListModel(data);
    listModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  public ListModel getListModel() {
    return listModel;
  }

  public ListSelectionModel getSelectionModel() {
    return listModel;
  }

  public void addChangeListener(SelectionListener listener) {
    // Each new listener goes to the front of the list.
    changeSupport.add(0, listener);
  }

  public void select(Object item) {
    listModel.selectItem(item);
    changeSupport.fire(new SelectionChangeEvent(this));
    // Selecting clears the filter, so the full list shows again.
    setSearchText("");
  }

  public Object getSelected() {
    return listModel.getSelectedItem();
  }

  public void setSearchText(String text) {
    listModel.filter(text);
  }

  public void selectNext() {
    listModel.moveSelection(1);
  }

  public void selectPrevious() {
    listModel.moveSelection(-1);
  }

  static void selectNext(SelectableList list) {
    list.selectNext();
  }

  static void selectPrevious(SelectableList list) {
    list.selectPrevious();
  }

  /**
   * Reselects the current item, which also fires a change event and clears the filter.
   */
  public void refresh() {
    select(listModel.getSelectedItem());
  }
}
