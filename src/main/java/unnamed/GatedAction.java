/*
 * Gates work on a channel with two flags, enabled (set by setActive) and activated (set by
 * setHighlighted). updateState attaches the action processor only when both flags are set and the
 * channel is neither open nor busy with a result pending. Results and errors arrive through the
 * static deliverResult and deliverError. A result sets pending, which holds back the next start
 * while the channel is busy; deactivate clears pending after closing the channel. Disabling closes
 * the channel at once.
 */
package unnamed;

import javax.swing.SwingUtilities;

public class GatedAction
        implements Switchable
{
    final ResultHandler  listener;
    private final ActionProcessor actionFactory;
    private final ChannelHandler worker;
    private boolean enabled;
    /**
     * Set by setHighlighted. Together with enabled, it decides whether updateState may start work
     * and what setColumns passes to the channel.
     */
    boolean activated;
    /**
     * Set when a result is delivered. While it is set, a busy channel blocks updateState.
     */
    boolean pending;
    /**
     * Set by activate and cleared whenever updateState attaches the processor. While it is set,
     * deliverError retries updateState instead of reporting the error.
     */
    boolean  cancelled;

    public GatedAction(  final ChannelHandler worker,
                   final ResultHandler listener,
                   final ActionProcessor  actionFactory) {
        this.listener = listener;
        this.actionFactory = actionFactory;
        this.worker = worker;
        ChannelHandler handler = this.worker;
        GatedResultForwarder forwarder =  new GatedResultForwarder(this);
        handler.addFilter(
                forwarder);
    }

    public final void activate() {
        cancelled = true;
        updateState();
    }

    /**
     * Does nothing if the value has not changed.
     */
    public final void setActive(boolean active) {
        GatedAction gatedAction = this;
        if ((gatedAction.enabled == active))
            return;
        gatedAction.enabled = active;
        if (active) {
            gatedAction.updateState();
        } else {
            ChannelHandler channel = gatedAction.worker;
            channel.close();
        }
    }

    public final void setColumns( final ColumnInfo[] columns) {
        GatedAction gatedAction = this;
        ChannelHandler channel = gatedAction.worker;
        boolean active =
                gatedAction.enabled && gatedAction.activated;

        channel.configure(
                columns,
                active,
                gatedAction.actionFactory);
    }


    public void setHighlighted( boolean highlighted) {
        // Callers must alternate true and false; with assertions on, a repeated value fails here.
        // Switching off defers the follow-up to a PendingTaskRunner on the event queue.
        assert activated != highlighted;
        activated = highlighted;
        if (highlighted) {
            updateState();
        } else {
            Runnable runnable = new PendingTaskRunner(this);
            SwingUtilities.invokeLater(
                    runnable);
        }
    }


    public final void deactivate() {
        pauseWork();
        pending = false;
        updateState();
    }


    /**
     * Example: with enabled and activated both true and the channel closed and idle, cancelled is
     * cleared and the processor is attached. With the channel open, nothing changes.
     */
    final void updateState() {
        GatedAction gatedAction = this;
        ChannelHandler channel = gatedAction.worker;
        boolean open = channel.isOpen();
        if (open)
            return;
        boolean busy = channel.isBusy() && gatedAction.pending;
        if (busy)
            return;
        boolean ready = gatedAction.enabled && gatedAction.activated;
        if (!ready)
            return;
        gatedAction.cancelled = false;
        ActionProcessor actionHandler = gatedAction.actionFactory;
        channel.addListener(actionHandler);
    }

    final void pauseWork() {
        ChannelHandler channel = this.worker;
        boolean open = channel.isOpen();
        if (open)
            this.worker.close();
        else
            this.worker.close();
    }

    static void deliverResult( final GatedAction action,
                               final Object result) {
        action.pending = true;
        action.listener.onResult(result);
    }

    /**
     * A pending cancel takes priority over the status code: the error is dropped and updateState
     * is tried again.
     */
    static void deliverError( final GatedAction action,
                              final ErrorStatus status) {
        if (action.cancelled) {
            action.updateState();
            return;
        }
        // status code 69 pauses the work instead of being reported
        if (status.getCode() != 69) {
            action.listener.onStatus(status);
            return;
        }
        action.pauseWork();
    }
}
