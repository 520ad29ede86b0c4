package wmt.common.app;

/** Told of each terminal that a ConnectionMonitor detects, and of a monitor that fails. */
public interface TerminalDiscoveryListener {
    void onSelected(RadioEndpoint endpoint);

    void onError();
}
