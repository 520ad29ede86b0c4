/*
 * Grows a module selector's scroll viewport to the component view's height-limited size. It then
 * queues popup repositioning on the event thread.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

final class ViewportResizer implements Runnable {

    public final void setPendingSize(Dimension pendingSize)
    {
        this.pendingSize = pendingSize;
    }

    public final void run()
    {
        ViewportResizer resizer = this;
        Dimension dimension = ModuleSelector.limitHeight(owner.componentView.getSize());
        // Nothing happens while the view is hidden or before setPendingSize has supplied a size.
        if(!resizer.owner.componentView.isVisible() || resizer.pendingSize == null)
            return;
        // The viewport only grows: a pending height of 200 with a limited height of 300 becomes
        // 300, while a pending height of 400 is left alone.
        if(resizer.pendingSize.height < dimension.height)
        {
            resizer.pendingSize = dimension;
            resizer.owner.scrollPane.getViewport().setPreferredSize(dimension);
            // Repositioning is queued with invokeLater, so it runs after the new preferred size is
            // set.
            SwingUtilities.invokeLater(new PopupPositioner(resizer));
        }
    }

    Dimension pendingSize;
    final ModuleSelector owner;

    private ViewportResizer(ModuleSelector selector, byte marker)
    {
        owner = selector;


        pendingSize = null;
    }

    ViewportResizer(ModuleSelector selector)
    {
        this(selector, (byte) 0);
    }
}
