/*
 * Declares what a source of content items offers: labels for items, refreshing, listing the items,
 * selection by area id and switching between active and inactive.
 */
package unnamed;

public interface ContentProvider {

	public abstract String labelFor(ContentItem item);

	public abstract void refresh();

	public abstract ContentItem[] getItems();

	public abstract OspfAreaId getSelectedItem();

	public abstract void setSelectedItem(OspfAreaId item);

	public abstract void setActive(boolean flag);
}
