package unnamed;

import java.awt.event.MouseEvent;

/**
 * Routes mouse events on a table item to the popup menu. A popup trigger opens the menu for the
 * item's context id with the owner's node cache, and a left-button multi-click passes the context
 * id to handleClick.
 */
final class TableMouseHandler implements ItemMouseHandler {

    private DiagPopupMenu popupHandler;
    private ScopeTablePanel owner;

    TableMouseHandler(ScopeTablePanel owner, DiagPopupMenu popupHandler) {
        this.owner = owner;
        this.popupHandler = popupHandler;
    }


    public final void handleMouse(Object target, MouseEvent event) {
        ContextItem item = (ContextItem) target;
        MouseEvent mouseEvent = event;
        ContextItem clicked = item;
        TableMouseHandler handler = this;
        // Checked first, so a popup-trigger event never reaches the click branch; isPopupTrigger
        // depends on the platform and may be true on press or on release.
        if(mouseEvent.isPopupTrigger())
        {
            handler.popupHandler.showMenu(mouseEvent, clicked.getContextId(), handler.owner.nodeCache);
        }
        else
        if(mouseEvent.getClickCount() > 1 && mouseEvent.getButton() == 1)
            handler.popupHandler.handleClick(mouseEvent, clicked.getContextId());
    }

}
