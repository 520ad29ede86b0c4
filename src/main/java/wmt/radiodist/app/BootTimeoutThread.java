/*
 * Background thread started by connectToTerminal just before its blocking connect call; it reads
 * the target address and queues a StatusUpdateTask at endPercent on the event dispatch thread.
 */
package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.RemoteService;

final class BootTimeoutThread extends Thread
{
    private int startPercent;
    private int endPercent;

    private RadioWmtBuilderInternal builder;

    BootTimeoutThread(RadioWmtBuilderInternal builder, String name, int startPercent, int endPercent)
    {
        super(name);
        this.builder = builder;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
    }

    public final void run()
    {
        RemoteService address = builder.terminalSettings.getAddress();
        SwingUtilities.invokeLater(new StatusUpdateTask(builder, endPercent, "Connecting to: " + address));
    }
}
