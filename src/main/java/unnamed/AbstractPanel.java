/*
 * Base Swing panel whose subclass supplies model identifiers; onEventA stores the router, asks the
 * subclass for identifiers and dispatches this panel with them to the router. Start and stop calls
 * go first to the ModelSession owned by the panel and then to the onShow and onHide hooks.
 * setActive switches the cursor between wait and default.
 */
package unnamed;

import java.awt.Cursor;

import javax.swing.JPanel;

public abstract class AbstractPanel extends JPanel implements EventHandler2, ViewListener {
    private final ModelSession eventSupport;
    private int index;
    private AdapterRouter context;
    private ModelIdentifier[] items;
    private boolean enabled;
    private boolean selected;

    /**
     * Calls createItems on every invocation, so items from an earlier call are replaced; dispatch
     * goes to the context stored just before.
     */
    public final void onEventA(AdapterRouter context) {
        Preconditions.checkNoNulls(context);
        this.context = context;
        ModelIdentifier[] newItems = this.createItems();
        AbstractPanel self = this;
        AbstractPanel panel = self;
        panel.items = newItems;
        self.context.dispatch(panel, self.items);
    }

    protected abstract ModelIdentifier[] createItems();

    /**
     * Passes the event straight to the session created in the constructor.
     */
    protected void handleEvent(Context event) {
        this.eventSupport.setModels(event);
    }

    public void onStart() {
        this.eventSupport.stop();
        this.onShow();
    }

    public final void onStop() {
        this.eventSupport.start();
        this.onHide();
    }

    public void refresh() {
        this.enabled = true;
    }

    public void reset() {
        this.enabled = false;
    }

    /**
     * Reads the flag that refresh sets and reset clears; it starts false.
     */
    protected final boolean isActive() {
        return this.enabled;
    }

    public void onReset() {
    }

    public final void setActive(boolean active) {
        this.selected = active;
        this.updateCursor(active);
    }

    public String toString() {
        return this.getClass().getName();
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * false shows the wait cursor and true the default one.
     */
    protected void updateCursor(boolean active) {
        if (!active) {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            return;
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    public AbstractPanel() {
        super();
        this.eventSupport = new ModelSession(this);
        this.index = 0;
        // Starts as an empty array so items is never null before the first onEventA.
        this.items = new ModelIdentifier[0];
        this.enabled = false;
        this.selected = false;
    }
}
