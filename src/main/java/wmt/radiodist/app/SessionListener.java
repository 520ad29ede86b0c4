/*
 * Login outcomes become event codes in the builder's single pending slot, which processEvent picks
 * up on the startup thread.
 */
package wmt.radiodist.app;

import unnamed.LoginCallback;
import unnamed.UserRole;

import unnamed.ConnectionInfo;

/**
 * Handles the outcome of the login: queues the matching event, or
 * reconnects.
 */
final class SessionListener implements LoginCallback
{
    private ConnectionInfo connection;
    private LoginFlow owner;


    SessionListener(LoginFlow owner, ConnectionInfo connection)
    {
        this.owner = owner;
        this.connection = connection;
    }

    public final void onLogin(UserRole e)
    {
        // Code 131 makes processEvent build and show the main window.
        owner.internal.queueEvent(131);
    }


    public final void onCancel()
    {
        // Code 132 clears the terminal address and shows the IP address window again.
        owner.internal.queueEvent(132);
    }


    public final void onReconnect()
    {
        owner.connect(connection);
    }
}
