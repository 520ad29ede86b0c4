package unnamed;

import java.awt.EventQueue;

import javax.swing.JComponent;
import javax.swing.Timer;

import wmt.common.gui.utilities.ToolbarItemFactory;
import wmt.common.gui.utilities.ToolbarLayouts;

/**
 * Provides a toolbar driven by a short, non-repeating delay timer.
 */
public final class DebouncedToolbar {

    boolean visible;
    final Timer delayTimer;
    final ToolbarStrip toolbar = new ToolbarStrip(80);

    /**
     * Creates a new toolbar.
     */
    public DebouncedToolbar() {
        // One-shot 250 ms delay: with setRepeats(false) each start fires the listener once.
        this.delayTimer = new Timer(250, new DelayTimerListener(this));
        this.delayTimer.setRepeats(false);
        ToolbarItemFactory[] pages = ToolbarLayouts.DEBOUNCED.getItemFactories();
        // Needs at least nine item factories: index 0 is the leading item and 1 through 8 are the
        // items; fewer throws ArrayIndexOutOfBoundsException.
        toolbar.setLeadingItem(pages[0].create(this));
        for (int i = 0; i < 8; i++) {
            toolbar.addItem(pages[i + 1].create(this));
        }
    }

    /**
     * Returns the panel that contains the toolbar.
     *
     * @return panel
     */
    public final JComponent getPanel() {
        return this.toolbar.getComponent();
    }

    /**
     * Updates the toolbar's visibility state.
     *
     * @param visible true if the toolbar should be displayed
     */
    public final void setActiveLater(final boolean visible) {
        // Deferred to the event dispatch thread, so it can be called from any thread.
        EventQueue.invokeLater(new ToolbarStateTask(this, visible));
    }
}
