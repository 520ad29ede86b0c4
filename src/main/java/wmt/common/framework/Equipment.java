package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the components that a named container holds and that depend on and listen to models.
 * It is valid when it has been updated and every dependency is valid; it tells its own listeners
 * when it changed. A connected component may be taken off line after errors from its module.
 * When every dependency has become valid it reloads, when one is no longer valid it releases, and
 * other changes of its models are handled as events (none while it updates them itself). Its
 * clients start and stop it as a service: that starts and stops the models it depends on.
 */
public abstract class Equipment implements Dependency, ServiceHost {
    private final NamedContainer container;
    private final List dependencies = new ArrayList();
    private final List listeners = new ArrayList();
    private final UpdateListener changeListener = new UpdateListener() {
        public void modelChanged(AttributedEvent event) {
            dependencyChanged(event);
        }
    };
    private boolean updated;
    private boolean loaded;
    private boolean updating;
    private boolean connected = true;
    private String[] errorReport;
    private int status;
    private String[] statusText;
    private boolean busy;
    private String message;
    private int pollIndex;

    protected Equipment(NamedContainer container) {
        this.container = container;
    }

    public String getName() {
        return container.getName();
    }

    protected final NamedContainer getContainer() {
        return container;
    }

    public boolean isModelValid() {
        if (!updated) return false;
        for (int i = 0; i < dependencies.size(); i++)
            if (!((Dependency) dependencies.get(i)).isModelValid()) return false;
        return true;
    }

    /** The dependency must be valid for this to be valid, and its changes refresh this. */
    protected final void addDependency(Dependency dependency) {
        dependencies.add(dependency);
        dependency.addModelChangeListener(changeListener);
    }

    protected final void dependOn(Dependency dependency) {
        addDependency(dependency);
    }

    /** Changes of the model refresh this. */
    protected final void listenTo(ValidatableModel model) {
        model.addModelChangeListener(changeListener);
    }

    public final synchronized void addModelChangeListener(UpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final synchronized void removeModelChangeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    /** Called when a dependency or a model listened to changed; tells the listeners. */
    protected void refresh() {
        fireChanged();
    }

    private void dependencyChanged(AttributedEvent event) {
        if (updating) return;
        boolean valid = true;
        for (int i = 0; i < dependencies.size(); i++)
            valid &= ((Dependency) dependencies.get(i)).isModelValid();
        if (valid && !loaded) {
            loaded = true;
            reload();
        } else if (!valid && loaded) {
            loaded = false;
            release();
        } else if (loaded) {
            handleEvent(event);
        }
    }

    /** Every dependency is valid (again): the data can be taken in. */
    protected void reload() {
        markUpdated();
        fireChanged();
    }

    /** A dependency is no longer valid. */
    protected void release() {
        resetState();
        fireChanged();
    }

    /** A model changed while every dependency is valid. */
    protected void handleEvent(AttributedEvent event) {
        refresh();
    }

    /** While set, changes of the models (made by this component itself) are not handled. */
    protected final void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public boolean isServiceReady() {
        for (int i = 0; i < dependencies.size(); i++)
            if (dependencies.get(i) instanceof ServiceHost && !((ServiceHost) dependencies.get(i)).isServiceReady()) return false;
        return true;
    }

    public boolean isServiceAvailable() {
        for (int i = 0; i < dependencies.size(); i++)
            if (dependencies.get(i) instanceof ServiceHost && !((ServiceHost) dependencies.get(i)).isServiceAvailable()) return false;
        return true;
    }

    public void registerServiceRequest(Object client, ServiceClientListener listener) {
        for (int i = 0; i < dependencies.size(); i++)
            if (dependencies.get(i) instanceof ServiceHost) ((ServiceHost) dependencies.get(i)).registerServiceRequest(client, listener);
    }

    public void deregisterServiceRequest(Object client) {
        for (int i = 0; i < dependencies.size(); i++)
            if (dependencies.get(i) instanceof ServiceHost) ((ServiceHost) dependencies.get(i)).deregisterServiceRequest(client);
    }

    public void renewServiceInformation() {
        for (int i = 0; i < dependencies.size(); i++)
            if (dependencies.get(i) instanceof ServiceHost) ((ServiceHost) dependencies.get(i)).renewServiceInformation();
    }

    protected final void fireChanged() {
        Object[] all;
        synchronized (this) {
            all = listeners.toArray();
        }
        AttributedEvent event = new AttributedEvent(this, getName());
        for (int i = 0; i < all.length; i++) ((UpdateListener) all[i]).modelChanged(event);
    }

    /** New data has arrived: this is valid from now on. */
    protected final void markUpdated() {
        updated = true;
    }

    /** The data is out of date until the next update. */
    protected final void resetState() {
        updated = false;
    }

    /** The data is out of date (a model it reads from changed): the listeners are told. */
    protected final void invalidate() {
        resetState();
        fireChanged();
    }

    /** The row of a table this component polls (0: the first). */
    public final int getPollIndex() {
        return pollIndex;
    }

    public final boolean isStarted() {
        return updated;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final boolean isOffline() {
        return !connected;
    }

    /** Takes this off line until its errors have been handled. */
    public final void disconnect() {
        connected = false;
        fireChanged();
    }

    public final void setErrorReport(String[] report) {
        errorReport = report;
    }

    /** The module's errors have been dealt with: back on line. */
    public final void onErrorsHandled() {
        errorReport = null;
        connected = true;
        fireChanged();
    }

    /** The state of a command run on the module (0 none), with its progress texts. */
    final void setStatus(int status, String[] text) {
        this.status = status;
        statusText = text;
        fireChanged();
    }

    final void setBusy(boolean busy, boolean changed) {
        this.busy = busy;
        if (changed) fireChanged();
    }

    final void showMessage(String message, String[] details) {
        this.message = message;
        if (details != null) statusText = details;
    }

    /** ENABLED became true (StateChangeHandler): shown again. */
    static void refresh(Equipment equipment) {
        equipment.refresh();
    }

    /** The retry timer's steps (ModuleErrorHandler), 5 s after a burst of errors: the data is out of date, then taken in again. */
    static void resetState(Equipment equipment) {
        equipment.resetState();
    }

    static void reload(Equipment equipment) {
        equipment.reload();
    }
}
