package wmt.radiodist.app;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/** Hands each request of the IP address window (connect or exit) to the application. */
final class ConnectionListener implements UpdateListener
{
    private final RadioWmtBuilderInternal builder;

    ConnectionListener(RadioWmtBuilderInternal builder)
    {
        this.builder = builder;
    }

    public void modelChanged(AttributedEvent update)
    {
        builder.handleSessionRequest();
    }
}
