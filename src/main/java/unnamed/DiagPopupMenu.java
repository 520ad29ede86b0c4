/*
 * Builds and shows a context menu for a component. The items come from a context menu builder
 * scoped to the owner, followed by each registered contributor's items, with a separator before
 * each group. A click that does not open the menu applies the builder's item for the context
 * instead. Both entry points consume the mouse event first.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import wmt.common.framework.ComponentContext;

/**
 * A context pop-up menu with additional standard items.
 */
public final class DiagPopupMenu {
  public static final String[] DEFAULT_ITEMS = {
      "DiagProblemsActiveAlarms",
      "ConfEditPlugins",
      "DiagSystemControls",
      "DiagParts", 
      "DiagPerformanceMonitor",
      "DiagHistory" };
  private final ContextMenuBuilder menuBuilder;
  
  /**
   * Adding the same contributor twice keeps one entry. HashSet order is unspecified, so
   * contributor groups may appear in any order.
   */
  private final Set listeners = new HashSet();

  static {
    String[] siteManagerItems = {
        "DiagTerminalSummary",
        "DiagProblemsActiveAlarms",
        "DiagProblemsEventBrowser" };
  }

  public DiagPopupMenu(JComponent gui, 
                       Owner scopedItem,
                       String[] items) {
    this(gui, scopedItem, items, true);
  }

  private DiagPopupMenu(JComponent mw,
                       Owner unit,
                       String[] id, boolean ignoreOtherSettings) {
    // The scope pairs the owner with the popup component context, and the builder also receives
    // the item ids.
    Scope scope = new Scope(unit, ComponentContext.POPUP);

    menuBuilder = new ContextMenuBuilder(mw, scope, id, true);
  }


  public final void addListener(MenuContributor listener) {
    listeners.add(listener);
  }
  
  public final void showMenu(MouseEvent ev, ComponentContext context,
                                    BidirectionalMap parameters) {
    // Mark as handled - to keep other listeners from intercepting it.
    ev.consume();
    JPopupMenu menu = new JPopupMenu();

    // Adds menu items based on the component.
    final JComponent[] menuItems = menuBuilder.createMenuItems(context, parameters);
    // The builder's items come first, with no separator before them.
    addAll(menu, menuItems);
    
    // Adds the items of each registered contributor.
    final Iterator iterator = listeners.iterator();
    while( iterator.hasNext() ){
        final MenuContributor current = (MenuContributor)iterator.next();
        final JComponent[] listenerItems = current.getMenuItems(context, parameters);
        // A contributor that returns an empty array adds nothing, not even a separator.
        if( listenerItems.length > 0 ){
          menu.addSeparator();
          addAll( menu, listenerItems );
        }
    }
    
    // Shows the menu.
    menu.show( ev.getComponent(), ev.getX(), ev.getY() ); 
  }

  private static void addAll(JPopupMenu menu, JComponent[] items) {
    for( int k = 0; k < items.length ; k++ ){
      menu.add(items[k]);
    }
  }
 
  public final void handleClick(MouseEvent ev, ComponentContext context) {
    // Mark as handled - to keep other listeners from intercepting it.
    ev.consume();

    // The builder applies the item for the context directly, with no menu shown.
    menuBuilder.applyItem(context);

  }
  
}
