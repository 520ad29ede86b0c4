package unnamed;

import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.EndpointContext;
import wmt.radiodist.sensormodels.SensorModel;

/**
 * The READINESS_CHECK model: whether the logged-in user may act on the terminal (its enabler,
 * the STATE_CHECKABLE_ENABLER), and the software reset of a module (a ToggleableItem gate):
 * addHandler sends the reset (RESET set to 1 at the module's context) through the endpoint; the
 * gate is active until the terminal answers, then tells a failure (isSelectable) and whether the
 * module has no reset (isVisible).
 */
public final class ReadinessCheckModel extends ServiceComponentBase
    implements ReadinessCheck, ToggleableItem, SensorModel
{
    private final EndpointContext endpoint;
    private final ReadinessCheck enabler;
    private PhysicalComponent target;
    private boolean active;
    private boolean failed;
    private boolean unsupported;

    public ReadinessCheckModel(EndpointContext endpoint, ReadinessCheck enabler, ServiceDescriptor descriptor) {
        super(descriptor);
        Preconditions.checkNoNulls(endpoint, enabler);
        this.endpoint = endpoint;
        this.enabler = enabler;
        addMonitoredModel(enabler);
        endpoint.onSensorChanged(this);
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public final boolean isAvailable() {
        return enabler.isAvailable();
    }

    public final boolean isInitialized() {
        return enabler.isInitialized();
    }

    /** The reset may be used: the user may act on the terminal. */
    public final boolean isReadOnly() {
        return enabler.isAvailable();
    }

    public final void addHandler(PhysicalComponent module) {
        synchronized (this) {
            target = module;
            active = true;
            failed = false;
            unsupported = false;
        }
        notifyModelChangeListeners();
        endpoint.onUpdate();
    }

    public final synchronized boolean isActive() {
        return active;
    }

    public final synchronized boolean isSelectable() {
        return failed;
    }

    public final synchronized boolean isVisible() {
        return unsupported;
    }

    public final synchronized void writeTo(Transaction request) {
        if (!active || target == null)
            return;
        IntegerValue reset = new IntegerValue(DatabaseContext.forContext(target.getPhysicalLocation().getContext(), false),
                                              Attributes2.RESET, 0);
        reset.setIntValue(1);
        request.addEntry(reset);
    }

    public final void commit() {
        synchronized (this) {
            active = false;
        }
        notifyModelChangeListeners();
    }

    public final void readFrom(Transaction answer) {
        synchronized (this) {
            active = false;
            failed = true;
            unsupported = answer.isValid() && answer.hasStatus(33);
        }
        notifyModelChangeListeners();
    }
}
