/*
 * Routes error reports to Acceptor handlers chosen by the numeric tag of the error status type,
 * and registers itself as the handler for three tags. dispatch ignores non-error statuses, logs
 * tags that have no handler, and calls the module's onErrorsHandled only when the chosen handler
 * reports ready. As a handler, it disconnects an offline or unconnected module with a failure
 * report, and otherwise starts or restarts a one-shot five-second refresh timer.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import unnamed.ErrorStatus;
import wmt.radiodist.sensormodels.ErrorListener;

final class ModuleErrorHandler implements Acceptor, ErrorListener {

    final Equipment module;

    private final Map handlers;

    private Timer retryTimer;

    public ModuleErrorHandler(final Equipment module) {
        this.module = module;
        handlers = new HashMap();
        // The Swing timer fires once, 5000 ms after it starts. restart cancels any pending shot,
        // so a burst of errors delays the refresh until 5 s after the last error.
        retryTimer = new Timer(5000,
                               new RefreshActionListener(this));
        retryTimer.setRepeats(false);
        register(71, this);
        register(13, this);
        register(32, this);
    }

    public final void accept(final ErrorReport errorReport) {
        if (module.isOffline()
            || !module.isConnected()) {
            System.out.println("Errors received from: " +
                               errorReport.getText() + " - " +
                               module.getName());
            final List messages = Arrays.asList(new String[]{"Module is not responding."});
            module.setErrorReport(TextReport.formatFailure(true, errorReport.toString(), messages));
            module.disconnect();
        } else {
            retryTimer.restart();
        }
    }

    public final boolean isReady() {
        // Always false, so errors handled here never trigger onErrorsHandled in dispatch.
        return false;
    }

    public final void dispatch(final ErrorStatus errorStatus, final ErrorReport errorReport) {
        if (!errorStatus.isError()) {
            return;
        }
        final short errorTypeTag = errorStatus.getType().getTag();
        // The short tag widens to int, so tag 13 matches the key stored by register(13, ...),
        // because Integer equality compares values.
        if (handlers.containsKey(new Integer(errorTypeTag))) {
            final Acceptor handler = (Acceptor) handlers.get(new Integer(errorTypeTag));
            handler.accept(errorReport);
            if (handler.isReady()) {
                module.onErrorsHandled();
            }
        } else {
            System.out.println("Unexpected error detected for " + errorReport +
                               " : " + errorStatus.getDescription());
        }
    }

    public final void register(final int errorTypeTag,
                               final Acceptor handler) {
        // HashMap put replaces any handler already registered for the same tag.
        handlers.put(new Integer(errorTypeTag), handler);
    }
}
