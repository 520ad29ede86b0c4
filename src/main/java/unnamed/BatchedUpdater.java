/*
 * Collects pending updates and delivers their messages to an ErrorDialog sink once a sink is set
 * and the device model is valid. enqueue sends at once when ready; otherwise it queues the update
 * and puts a ModelEventListener2 on the model. setModel and setSink each call flush. flush sends
 * every queued message in one appendMessages call, then clears the queue and drops the listener.
 * locationOf resolves an object's location, going through the model for attached objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedUpdater implements Listener
{
    private ErrorDialog sink;
    /**
     * Holds PendingUpdate objects in enqueue order. It is cleared only by a flush that has reached
     * the sink.
     */
    private List pending;
    wmt.common.framework.DeviceModel model;
    private wmt.common.framework.ModelListener modelListener;
    
    public BatchedUpdater() {
        super();
        this.pending = new ArrayList();
    }
    
    public final void enqueue(final wmt.common.framework.ManagedObject object, final ColumnInfo[] array, final String s) {
        final PendingUpdate pendingUpdate = new PendingUpdate(this, object, array, s);
        // When ready, this update's messages go straight to the sink and are never queued.
        if (this.isReady()) {
            this.sink.appendMessages(pendingUpdate.getMessages());
            return;
        }
        this.pending.add(pendingUpdate);
        this.ensureListener();
    }
    
    public final void setModel(final wmt.common.framework.DeviceModel model) {
        // Detach from the old model before replacing it, so it keeps no listener pointing at this
        // updater.
        if (this.modelListener != null) {
            this.model.removeModelListener(this.modelListener);
            this.modelListener = null;
        }
        this.model = model;
        // modelListener is always null here, so this branch is taken exactly when the new model is
        // not yet valid. In that case the updater listens and waits instead of flushing.
        if (!this.model.isModelValid() && this.modelListener == null) {
            this.ensureListener();
            return;
        }
        this.flush();
    }
    
    private void ensureListener() {
        // With no model, or a listener already registered, this does nothing. Repeated enqueues
        // therefore add at most one listener.
        if (this.model != null && this.modelListener == null) {
            this.modelListener = new ModelEventListener2(this);
            this.model.addModelListener(this.modelListener);
        }
    }
    
    public final void setSink(final ErrorDialog sink) {
        this.sink = sink;
        this.flush();
    }
    
    final void flush() {
        if (!this.isReady()) {
            return;
        }
        this.model.removeModelListener(this.modelListener);
        this.modelListener = null;
        if (this.pending.size() > 0) {
            // Each update gets three slots, so it may supply at most three messages. With two
            // updates the array has 6 entries and the second update's messages start at index 3.
            // Slots an update leaves unused stay null.
            final String[] array = new String[this.pending.size() * 3];
            int n = 0;
            for (final PendingUpdate pendingUpdate : (List<PendingUpdate>)this.pending) {
                final String[] messages = pendingUpdate.getMessages();
                for (int i = 0; i < messages.length; ++i) {
                    array[n * 3 + i] = messages[i];
                }
                ++n;
            }
            this.sink.appendMessages(array);
            this.pending.clear();
        }
    }
    
    private boolean isReady() {
        // Ready needs all three: a sink, a model, and a valid model.
        return this.sink != null && this.model != null && this.model.isModelValid();
    }

    static wmt.common.framework.Location locationOf(final BatchedUpdater updater, final wmt.common.framework.ManagedObject object) {
        // Detached objects get their location from Locations.of without the model. Attached ones
        // go through the model's node, so model must already be set.
        if (object.isDetached()) {
            return wmt.common.framework.Locations.of(object);
        }
        return updater.model.getNode(object).getLocation();
    }
}
