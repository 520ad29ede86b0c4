/*
 * Selectable table view contract for an item that can be active, expandable and selected, with
 * header and footer styles, a renderer, and the Swing component that displays it.
 */
package wmt.common.components;

import java.awt.Component;

import unnamed.ItemRenderer;
import unnamed.RemoteService;

public interface ExpandableItem extends SelectableTableView
{
    boolean isActive();

    void setActive(boolean flag);

    RemoteService getHeaderStyle();

    void setHeaderStyle(RemoteService service);

    RemoteService getFooterStyle();

    void setFooterStyle(RemoteService service);

    boolean isExpandable();

    void setExpandable(boolean flag);

    ItemRenderer getRenderer();

    void setRenderer(ItemRenderer renderer);

    void setSelectedFlag(boolean flag);

    boolean isSelectedFlag();

    Component getComponent();
}
