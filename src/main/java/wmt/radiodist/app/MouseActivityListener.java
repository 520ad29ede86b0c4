/*
 * Attached to the startup dialog by showMainWindow; each mouse move over it refreshes the
 * connection monitor the IP address panel was built with, but only while the dialog is active.
 */
package wmt.radiodist.app;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class MouseActivityListener extends MouseMotionAdapter
{
    private wmt.common.app.ConnectionMonitor addressResolver;
    private RadioWmtBuilderInternal builder;


    MouseActivityListener(RadioWmtBuilderInternal builder, wmt.common.app.ConnectionMonitor addressResolver)
    {
        this.builder = builder;
        this.addressResolver = addressResolver;
    }

    public final void mouseMoved(MouseEvent _evt)
    {
        if (builder.loginWindow.isActive())
        {
            addressResolver.refresh();
        }
    }
}
