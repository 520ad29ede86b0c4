package wmt.common.app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.RemoteService;

/**
 * Watches for a terminal at one address (the maintenance port): polls its version page in the
 * background and reports the terminal to the listeners each time it answers. Polls back off
 * after each attempt and stop after ten; refresh() starts them again.
 */
public final class ConnectionMonitor {
    private final RemoteService target;
    private final List listeners = new ArrayList();
    private Thread thread;
    /** Polls since the terminal last answered (or since refresh). */
    volatile int failures;

    public ConnectionMonitor(RemoteService target) {
        this.target = target;
    }

    public synchronized void addListener(TerminalDiscoveryListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(new PollLoop(this), "Terminal monitor");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /** Polls again soon, after the user has shown activity. */
    public void refresh() {
        failures = 0;
    }

    /** The monitor's refresh, as a task run after a delay (DelayedRefresh) calls it. */
    static void refresh(ConnectionMonitor monitor) {
        monitor.refresh();
    }

    static void pollOnce(ConnectionMonitor monitor) {
        try {
            new VersionFetcher().fetchVersion(monitor.target);
        } catch (IOException e) {
            return;
        }
        monitor.failures = 0;
        RadioEndpoint endpoint = new RadioEndpoint(monitor.target.getAddress(), null, null);
        for (Iterator it = monitor.copyListeners().iterator(); it.hasNext();) {
            ((TerminalDiscoveryListener) it.next()).onSelected(endpoint);
        }
    }

    void reportFailure() {
        for (Iterator it = copyListeners().iterator(); it.hasNext();) {
            ((TerminalDiscoveryListener) it.next()).onError();
        }
    }

    private synchronized List copyListeners() {
        return new ArrayList(listeners);
    }
}
