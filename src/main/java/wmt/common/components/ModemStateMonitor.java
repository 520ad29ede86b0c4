package wmt.common.components;

import unnamed.NamedValue2;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ModemState;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ValidatableModel;

/**
 * Shows a modem's state on a display. A new state reaches the display once it has held for
 * CHANGE_DELAY (DebouncedChangeTimer); the display's ticker is advanced every 250 ms
 * (PeriodicTickThread); while the monitor initialises (InitializationThread) closing the program
 * asks first (INIT_GUARD) and state changes are not shown.
 */
public class ModemStateMonitor extends ServiceComponentBase {
    static final int CHANGE_DELAY = 1000;
    static final NamedValue2 INIT_GUARD = new NamedValue2("Modem state monitor");

    final Display display;
    final Ticker ticker;
    final ModemState initialState;
    private final Status status;
    private final DebouncedChangeTimer debouncer;
    private boolean initializing = true;
    private ModemState shown;

    public ModemStateMonitor(ServiceDescriptor descriptor, Status status, Display display, Ticker ticker, ModemState initialState) {
        super(descriptor);
        this.status = status;
        this.display = display;
        this.ticker = ticker;
        this.initialState = initialState;
        shown = initialState;
        debouncer = new DebouncedChangeTimer(this, initialState);
        addMonitoredModel(status);
    }

    static void setInitializing(ModemStateMonitor monitor, boolean initializing) {
        synchronized (monitor) {
            monitor.initializing = initializing;
        }
    }

    Status getStatus() {
        return status;
    }

    /** The last state that held for CHANGE_DELAY, the initial state until one has. */
    synchronized ModemState getDisplayState() {
        return shown;
    }

    /**
     * A change of the status restarts the delay when its state differs from the pending one; the
     * debouncer's own event (its delay ran out) updates the display.
     */
    protected void onMonitoredModelChange(AttributedEvent event) {
        synchronized (this) {
            if (initializing) return;
        }
        if (event.getSource() == debouncer) {
            synchronized (this) {
                shown = debouncer.getState();
            }
            display.update(getDisplayState(), status);
        } else if (status.getState() != debouncer.getState()) {
            debouncer.setState(status.getState());
            debouncer.startTimer();
        }
    }

    /** The modem's status as the monitor reads it. */
    public interface Status extends ValidatableModel {
        boolean isReady();

        ModemState getState();
    }

    /** Where the state is shown. */
    public interface Display {
        void reset(ModemState state);

        void update(ModemState state, Status status);
    }

    /** The display's animation, advanced by a number of steps on each tick. */
    public interface Ticker {
        void update(int steps);
    }
}
