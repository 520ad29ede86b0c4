/*
 * Installed on the connection manager by setupLoggedInUi; each toggle sets the connection status
 * indicator active to the inverse of the reported status.
 */
package wmt.radiodist.app;

import unnamed.ToggleListener;

final class ConnectionModeListener implements ToggleListener
{
    private RadioWmtBuilderInternal builder;

    ConnectionModeListener(RadioWmtBuilderInternal builder)
    {
        this.builder = builder;
    }

    public final void onToggle(boolean status)
    {
        builder.connectionStatus.setActiveLater(!status);
    }
}
