/*
 * Startup step that startEventLoop runs on the event dispatch thread via invokeAndWait, so the
 * event loop begins only after it returns.
 */
package wmt.radiodist.app;

import unnamed.MainFrame;

final class InitTask implements Runnable
{
    private RadioWmtBuilderInternal builder;


    InitTask(RadioWmtBuilderInternal builder)
    {
        this.builder = builder;
    }

    public final void run()
    {
        // create the main frame if it wasn't created yet
        if (builder.mainFrame == null)
        {
            builder.mainFrame = MainFrame.create(builder.frameFactory);
        }
        // showMainWindow sizes the frame from the login window, so the frame has to exist before
        // this call.
        builder.showMainWindow();
    }
}
