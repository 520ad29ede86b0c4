package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.SwingUtilities;

/**
 * Base of the service models: a service whose model change listeners hear of its changes and
 * which hears of the changes of the models it monitors.
 */
public abstract class ServiceComponentBase extends AbstractService implements ServiceInterface {
    private final List listeners = new ArrayList();
    private final List monitored = new ArrayList();
    private final UpdateListener monitorListener = new MonitoredModelListener(this);
    private boolean ready = true;
    private boolean listening;
    private boolean notifyOnStartListening = true;
    private boolean coalesce;
    private boolean pending;
    private AttributedEvent pendingEvent;
    StateMachine updater;
    /** Held while a terminal's reply is handled (ProtocolMessage.readBody), but for one its sender waits for. */
    public static final ReentrantLock REPLY_LOCK = new ReentrantLock();
    private int nextRun;
    private boolean renewed;
    /** Prepared (its dependants ready) and not cancelled since: a run's end may activate it. */
    private boolean prepared;
    private final StateListener updaterListener = new StateListener() {
        public void stateChanged(StateChangeEvent event) {
            onUpdaterDone((TaskResult) event.getType(), (String[]) event.getValue());
        }
    };

    public ServiceComponentBase(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /**
     * Valid while the service is available, unless marked not ready (until it is activated), or
     * while the terminal does not answer or its last read failed (StatusListener2).
     */
    public boolean isModelValid() {
        return ready && communicationState && failureState && isServiceAvailable();
    }

    protected final void setReady(boolean ready) {
        this.ready = ready;
    }
    protected final void setModelValid(boolean valid) { setReady(valid); }

    /** Throws unless the model holds the terminal's values. */
    protected final void checkModelValid() throws ModelException {
        if (!isModelValid()) throw new ModelException(getName() + " is not available");
    }

    public final synchronized void addModelChangeListener(UpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final synchronized void removeModelChangeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that this model changed. */
    public final void notifyModelChangeListeners() {
        notifyModelChangeListeners(new AttributedEvent(this, getName()));
    }

    /** The models' names for notifyModelChangeListeners. */
    protected final void notifyChanges() {
        notifyModelChangeListeners();
    }

    public final void fireDataChanged() {
        notifyModelChangeListeners();
    }

    protected final void notifyChanged() {
        notifyModelChangeListeners();
    }

    /** Tells the listeners that this model changed, with one named value. */
    protected final void notifyModelChangeListeners(String name, Object value) {
        AttributedEvent event = new AttributedEvent(this, getName());
        if (name != null) event.putAttribute(name, value);
        notifyModelChangeListeners(event);
    }

    /**
     * Fires the event to the listeners, on the event thread, where the screens listen: a change made
     * on another thread (the connection's reader, as it reads a reply) is told there later. While
     * changes are coalesced, events that come before the first is delivered are merged into one,
     * delivered later on the event thread.
     */
    protected final void notifyModelChangeListeners(final AttributedEvent event) {
        if (coalesce) {
            synchronized (this) {
                if (pending) {
                    pendingEvent.copyAttributesFrom(event);
                    return;
                }
                pending = true;
                pendingEvent = event;
            }
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    AttributedEvent merged;
                    synchronized (ServiceComponentBase.this) {
                        pending = false;
                        merged = pendingEvent;
                        pendingEvent = null;
                    }
                    fire(merged);
                }
            });
        } else if (SwingUtilities.isEventDispatchThread()) {
            fire(event);
        } else {
            SwingUtilities.invokeLater(() -> fire(event));
        }
    }

    /** Passes on the event of a monitored model as a change of this model. */
    public final void notifyModelChangeListenersNewSource(AttributedEvent event) {
        AttributedEvent copy = new AttributedEvent(this, getName());
        copy.copyAttributesFrom(event);
        notifyModelChangeListeners(copy);
    }

    private void fire(AttributedEvent event) {
        Object[] all;
        synchronized (this) {
            all = listeners.toArray();
        }
        for (int i = 0; i < all.length; i++) ((UpdateListener) all[i]).modelChanged(event);
    }

    /** A model that changes sets the flag; a set flag is passed on to the listeners. */
    public final void applyFlag(boolean changed) {
        if (changed) notifyModelChangeListeners();
    }

    protected final void setCoalesceModelChanges(boolean coalesce) {
        this.coalesce = coalesce;
    }

    protected final boolean getCoalesceModelChanges() {
        return coalesce;
    }

    protected final void setNotifyOnStartListening(boolean notify) {
        notifyOnStartListening = notify;
    }

    protected final void addMonitoredModel(ValidatableModel model) {
        addMonitoredModel(model, false);
    }

    /** A null model is skipped; it trips the assertion unless allowNull is set. */
    protected final synchronized void addMonitoredModel(ValidatableModel model, boolean allowNull) {
        if (model == null) {
            assert allowNull : "Not expecting monitored model to be NULL!";
            return;
        }
        monitored.add(model);
        if (listening) model.addModelChangeListener(monitorListener);
    }

    /** Monitored models are heard from when the service is prepared, or a subclass starts listening. */
    protected final void startListeningToMonitoredModels() {
        Object[] models;
        synchronized (this) {
            if (listening) return;
            listening = true;
            for (Iterator i = monitored.iterator(); i.hasNext();)
                ((ValidatableModel) i.next()).addModelChangeListener(monitorListener);
            models = monitored.toArray();
        }
        if (!notifyOnStartListening) return;
        for (int i = 0; i < models.length; i++)
            onMonitoredModelChange(new AttributedEvent(models[i], ((ValidatableModel) models[i]).getName()));
        notifyModelChangeListeners();
    }

    protected final synchronized void stopListeningToMonitoredModels() {
        if (!listening) return;
        listening = false;
        for (Iterator i = monitored.iterator(); i.hasNext();)
            ((ValidatableModel) i.next()).removeModelChangeListener(monitorListener);
    }

    /** Called for each change of a monitored model. */
    protected void onMonitoredModelChange(AttributedEvent event) {
    }

    /**
     * The task that reads this model from the terminal (when the service is prepared or renewed)
     * and writes back what is changed here (markModified(true)).
     */
    public final void setUpdater(StateMachine updater) {
        this.updater = updater;
        updater.addListener(updaterListener);
    }

    /** The factories' names for setUpdater. */
    public final void attach(StateMachine updater) {
        setUpdater(updater);
    }

    public final void setDataSource(StateMachine updater) {
        setUpdater(updater);
    }

    public final void setLoader(StateMachine updater) {
        setUpdater(updater);
    }

    public final void bind(StateMachine updater) {
        setUpdater(updater);
    }

    /** Whether the model's data can be had: the service is available. */
    protected boolean isDataAvailable() {
        return isServiceAvailable();
    }

    protected void onPrepareService() {
        prepared = true;
        startListeningToMonitoredModels();
        if (updater == null) onActivate();
        else runUpdater(1);
    }

    /** The service is prepared (without an updater, or its first read succeeded): the model is ready. */
    protected void onActivate() {
        setReady(true);
        onServiceReady();
    }

    protected void onCancelService() {
        prepared = false;
        stopListeningToMonitoredModels();
        onDeactivate();
        onDispose();
    }

    /** The service is cancelled. */
    protected void onDeactivate() {
    }

    /** The service is cancelled: what it holds for its clients can be let go. */
    protected void onDispose() {
    }

    /** The model is read again: its clients wait till it is ready again, and are prepared again then. */
    protected void onRenewServiceInformation() {
        if (updater == null) return;
        renewed = true;
        signalRemoved();
        // Read after the renewal, whose clients clear what they built from the model (they build it again when prepared).
        SwingUtilities.invokeLater(() -> runUpdater(1));
    }

    /**
     * The model changed: read from the terminal (false) or edited here (true: written back). What
     * the updater sets while it reads (on the reply's thread) is the terminal's value, not an edit.
     */
    protected final void markModified(boolean modified) {
        if (modified && updater != null && (updater.getState() != 1 || !REPLY_LOCK.isHeldByCurrentThread())) runUpdater(2);
        notifyModelChangeListeners();
    }

    // The names the models call markModified by.
    protected void setChanged(boolean modified) { markModified(modified); }
    protected void setModified(boolean modified) { markModified(modified); }
    protected final void notifyChanged(boolean modified) { markModified(modified); }
    protected final void notifyChange(boolean modified) { markModified(modified); }
    protected final void markDirty(boolean modified) { markModified(modified); }
    protected final void fireStateChanged(boolean modified) { markModified(modified); }
    public final void fireChange(boolean modified) { markModified(modified); }
    protected final void fireModelChanged(boolean modified) { markModified(modified); }
    protected final void fireModelChange(boolean modified) { markModified(modified); }
    protected final void modelChanged(boolean modified) { markModified(modified); }

    /** Whether a read or write run of the model is in progress. */
    public final synchronized boolean isUpdating() {
        return updater != null && updater.getState() != 0;
    }

    /** Reads the model from the terminal again. */
    protected void refreshState() {
        if (updater != null) runUpdater(1);
    }

    /**
     * Starts a read (1) or write (2) run, or keeps it for when the running one ends. Not while
     * another thread handles a terminal's reply: the run that reply ended may not be over yet.
     */
    private void runUpdater(int mode) {
        if (!REPLY_LOCK.tryLock()) {
            SwingUtilities.invokeLater(() -> runUpdater(mode));
            return;
        }
        try {
            synchronized (this) {
                // An edit's write takes the place of a running read, whose older values would undo the edit.
                if (mode == 2 && updater.getState() == 1) updater.reset();
                if (updater.getState() != 0) {
                    nextRun = Math.max(nextRun, mode);
                    return;
                }
            }
            updater.transition(mode);
        } finally {
            REPLY_LOCK.unlock();
        }
    }

    private void onUpdaterDone(TaskResult result, String[] messages) {
        // The run ends on the connection's reader thread: its outcome reaches the models on the event thread.
        if (!SwingUtilities.isEventDispatchThread()) { SwingUtilities.invokeLater(() -> onUpdaterDone(result, messages)); return; }
        int next;
        synchronized (this) {
            next = nextRun;
            nextRun = 0;
        }
        // A run begun before the service was cancelled (a renewal's read) does not activate it again
        // before it is prepared: its dependants may not be ready yet.
        if (prepared && (!isServiceReady() || renewed && result.isSucceeded())) {
            renewed = false;
            if (result.isSucceeded()) onActivate();
            else onServiceFailed(withBlank(messages));
        } else if (!result.isSucceeded() && messages != null) {
            System.out.println(getName() + ": " + java.util.Arrays.asList(messages));
        }
        // On the event thread, where the screens edit the model, once the run has ended.
        SwingUtilities.invokeLater(() -> {
            notifyModelChangeListeners();
            if (next != 0) runUpdater(next);
        });
    }

    // The steps that the first commit's handlers of a model call: ServiceStateHandler (the model
    // as a subscriber of its service manager), StatusListener2 (how a read of the model ended) and
    // ModelUpdateHandler (how a write ended). Nothing creates those handlers: for the models of the
    // program, the updater's listener above hears how the runs end.

    /** Whether the model's service manager has started it (ServiceStateHandler). */
    boolean running;
    /** Whether the terminal answered the last read, and whether that read succeeded. */
    private boolean communicationState = true;
    private boolean failureState = true;
    /** Whether the model is marked bad, and whether warnings came with the mark. */
    private boolean markedBad;
    private boolean warned;
    /** Hears that the model's node was marked bad (the terminal did not respond): the model is marked bad. */
    final NodeStateListener nodeStateListener = new NodeStateListener() {
        public void nodeMarkedBad() {
            setMarkAsBad(true, true);
        }
    };

    static void setRunning(ServiceComponentBase model, boolean running) {
        model.running = running;
    }

    /** The started model reads itself from the terminal, through its updater. */
    static void notifyStarted(ServiceComponentBase model) {
        if (model.updater != null) model.runUpdater(1);
    }

    /** The stopped model is no longer running: its manager's next start starts it again. */
    static void resume(ServiceComponentBase model) {
        model.running = false;
    }

    /** Sets the bad mark and its warnings flag (a write that succeeded clears both). */
    static void resetState(ServiceComponentBase model, boolean markedBad, boolean warned) {
        model.setMarkAsBad(markedBad, warned);
    }

    /**
     * How a write of the model ended: 0 done, 2 failed. A failed write's messages go to the log,
     * as those of a failed run of a ready model do above.
     */
    static void notifyStatus(ServiceComponentBase model, int status, String[] messages) {
        if (status != 0 && messages != null)
            System.out.println(model.getName() + ": " + java.util.Arrays.asList(messages));
    }

    /** Called once a write of the model has succeeded and its listeners have heard of it. */
    protected void afterModelUpdate() {
    }

    final synchronized void setMarkAsBad(boolean markedBad, boolean warned) {
        this.markedBad = markedBad;
        this.warned = warned;
    }

    final synchronized void setCommunicationState(boolean state) {
        communicationState = state;
    }

    final synchronized void setFailureState(boolean state) {
        failureState = state;
    }

    /** A read of the model succeeded: the model is ready, as the updater's listener activates it. */
    final void notifyServiceComplete() {
        onActivate();
    }

    /** After a read, the run kept while it ran (the write of an edit) starts. */
    final void updateModel() {
        int next;
        synchronized (this) {
            next = nextRun;
            nextRun = 0;
        }
        if (next != 0 && updater != null) runUpdater(next);
    }

    /** Whether the model, or a model it depends on (a shared one too), failed: ready, not available. */
    public static boolean hasFailed(ServiceHost model) {
        if (model.isServiceReady() && !model.isServiceAvailable()) return true;
        if (model instanceof AbstractService)
            for (Iterator i = ((AbstractService) model).getUniqueDependants().iterator(); i.hasNext();)
                if (hasFailed((ServiceHost) i.next())) return true;
        return false;
    }

    private static String[] withBlank(String[] messages) {
        String[] all = new String[(messages == null ? 0 : messages.length) + 1];
        if (messages != null) System.arraycopy(messages, 0, all, 0, messages.length);
        all[all.length - 1] = "";
        return all;
    }
}
