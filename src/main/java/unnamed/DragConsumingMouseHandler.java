package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table mouse handler that consumes drag events.
 */
   public final class DragConsumingMouseHandler
   extends BasicTableUI.MouseInputHandler {
    /**
     * Constructs a Mouse Input Handler for a Table UI.
     *
     * @param owner specify the TableUi that controls this handler
     */
    protected DragConsumingMouseHandler(BasicTableUI owner) {
        // Qualified superclass call: MouseInputHandler is an inner class, so the handler is bound
        // to the owning table UI instance.
        owner.super();
    }


    /**
     * Consumes the drag.
     *
     * @param e Mouse drag event
     */
    public final void mouseDragged(MouseEvent e) {
        // The superclass is not called, so the table's own drag handling, such as extending the
        // selection, does not run.
        e.consume();
    }

}
