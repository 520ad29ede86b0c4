package wmt.common.framework;

/**
 * A service model that becomes ready by an activity: when the service is prepared and may start,
 * startActivity runs and calls activate once the model holds its data. It polls at a rate and its
 * data is valid once marked so.
 */
public abstract class ActivatableModel extends ServiceComponentBase {
    private boolean active;
    private boolean dataValid;
    private int rate;

    protected ActivatableModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /** Whether the activity may start; a model that may not goes unavailable. */
    protected boolean canStart() {
        return true;
    }

    protected abstract void startActivity();

    protected abstract void stopActivity();

    protected void onPrepareService() {
        startListeningToMonitoredModels();
        // Prepared again after a renewal (which started it again), the running activity is stopped first: started twice, it listened twice.
        if (canStart()) { if (!isDisposed()) stopActivity(); startActivity(); }
        else onServiceUnavailable();
    }

    protected void onCancelService() {
        active = false;
        stopActivity();
    }

    /** Starts the activity at once, without waiting for the service to be prepared. */
    protected void startNow() {
        startActivity();
    }

    /** The terminal database the model's rows are read from. */
    protected unnamed.DatabaseContext getDatabase() {
        return unnamed.DatabaseContext.DEFAULT;
    }

    /** The model holds its data: the service is ready. */
    public final void activate() {
        active = true;
        onServiceReady();
    }

    /** True while the activity is not running. */
    public final boolean isDisposed() {
        return !active;
    }

    public boolean isModelValid() {
        return dataValid && super.isModelValid();
    }

    /** The model holds the terminal's data: it is valid, and its service ready. */
    public final void markDataValid() {
        if (!dataValid) {
            dataValid = true;
            onValidityChanged(true);
        }
        if (!active) activate();
    }

    public final int getRate() {
        return rate;
    }

    public final void setRate(int rate) {
        if (this.rate == rate) return;
        this.rate = rate;
        onRateChanged(rate);
    }

    /** The factories' name for setRate: how often (ms) the model polls the terminal. */
    public final void setPollInterval(int rate) {
        setRate(rate);
    }

    public final void setRefreshInterval(int rate) {
        setRate(rate);
    }

    /** The service's information changed: a running activity starts again with it. */
    protected final void renewService() {
        if (!isDisposed()) {
            stopActivity();
            startActivity();
        }
    }

    protected void onRateChanged(int rate) {
    }

    protected void onValidityChanged(boolean valid) {
    }
}
