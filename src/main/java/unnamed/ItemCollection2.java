/*
 * Contract for a refreshable collection whose items can be selected, optionally by force, and read
 * back as a selection.
 */
package unnamed;

public interface ItemCollection2 {

    void refresh();

    void select(final SelectableItem timeRange, final boolean force);

    SelectableItem[] getSelected();
}
