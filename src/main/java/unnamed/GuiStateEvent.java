/*
 * Event carrying a NavigationState together with active and busy flags for the object that fired
 * it.
 */
package unnamed;

import java.util.EventObject;

public final class GuiStateEvent extends EventObject
{
    private NavigationState state;
    private boolean active;
    private final boolean busy;
    
    public GuiStateEvent(final Object source, final NavigationState state, final boolean active, final boolean busy) {
        super(source);
        this.state = state;
        this.active = active;
        this.busy = busy;
    }

    public final NavigationState getState() {
        return this.state;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    /**
     * Shows the state and the active flag, but not busy.
     */
    public final String toString() {
        return "[GuiStateEvent] item=" + this.state + ", active=" + this.active;
    }
}
