/*
 * Runs a service that stays unloaded until every registered OutputTarget is available.
 * checkLoadState decides the outcome: all available means loaded, then ready and notified.
 * Combined errors mean a retry in ten seconds while the boundary is still checking components, or
 * else a failure. Preparation is posted to the GUI thread, and cancelling removes the loading
 * listener from each target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Timer;

import wmt.common.framework.Equatable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.gui.utilities.GuiUtils;

public class ModelDependentService extends ServiceComponentBase {
    public ModelDependentService(ServiceDescriptor descriptor, Equatable monitorBoundary) {
        super(descriptor);
        pendingModels = new ArrayList();
        // Retries every 10000 ms through RetryAction; checkLoadState stops it on success or error
        // and restarts it only in the checking case.
        retryTimer = new Timer(10000, new RetryAction(this));
        loadingListener = Manager.getInstance().register(new LoadingHandler(this));
        loadFailed = false;
        fallbackListener = Manager.getInstance().register(new FallbackHandler(this));
        this.monitorBoundary = monitorBoundary;
    }

    public final void addModels(OutputTarget... targets) {
        OutputTarget targetsCopy[] = targets;
        int count = targets.length;
        for (int j = 0; j < count; j++) {
            OutputTarget target = targetsCopy[j];
            pendingModels.add(target);
        }

    }

    /** Another name callers use for addModels, one source at a time. */
    protected final void addValueSource(OutputTarget source) {
        addModels(source);
    }

    protected void onServiceLoaded() {
    }

    protected void checkLoadState() {
        // Once loadFailed is set, no further state checks take place.
        if (loadFailed) {
            return;
        }
        if (ErrorUtils.allAvailable(pendingModels)) {
            onServiceLoaded();
            retryTimer.stop();
            // Listening starts and readiness is signalled only on the first full load; later loads
            // just notify listeners.
            if (!isServiceReady()) {
                startListeningToMonitoredModels();
                onServiceReady();
            }
            notifyModelChangeListeners();
        } else if (ErrorUtils.combine(pendingModels).hasErrors()) {
            retryTimer.stop();
            if (!isServiceReady()) {
                // While the boundary is still checking components, retry later instead of failing.
                if (monitorBoundary != null && monitorBoundary.isComponentChecking()) {
                    retryTimer.start();
                } else {
                    reportLoadFailure();
                }
            }
        }
    }

    private void reportLoadFailure() {
        Selection status = ErrorUtils.combine(pendingModels);
        // The failure message joins a fixed prefix with the combined error description; the second
        // entry is empty.
        onServiceFailed(new String[] {
            (new StringBuffer()).append("Service Failed to load ").append(status.getDescription()).toString(), ""
        });
    }

    public final boolean isModelValid() {
        // The superclass validity counts only after every target is available.
        if (ErrorUtils.allAvailable(pendingModels)) {
            return super.isModelValid();
        } else {
            return false;
        }
    }

    protected final void onPrepareService() {
        PrepareServiceTask task;
        GuiUtils.invokeLater(task = new PrepareServiceTask(this));
    }

    protected final void onCancelService() {
        for (Iterator iterator = pendingModels.iterator(); iterator.hasNext();) {
            OutputTarget target;
            (target = (OutputTarget) iterator.next()).removeListener(loadingListener);
        }

        super.onCancelService();
    }

    static void triggerLoadFailure(ModelDependentService service) {
        service.reportLoadFailure();
    }

    final Callback loadingListener;
    boolean loadFailed;
    Callback fallbackListener;
    Collection pendingModels;
    private final Equatable monitorBoundary;
    private final Timer retryTimer;
}
