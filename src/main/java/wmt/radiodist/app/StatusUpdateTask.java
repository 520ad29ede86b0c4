/*
 * Status update queued by BootTimeoutThread onto the event dispatch thread; because the flag is
 * checked when it runs, an update arriving after connectToTerminal has cleared bootTimeoutActive
 * is dropped.
 */
package wmt.radiodist.app;

final class StatusUpdateTask implements Runnable
{
    private int percent;
    private String message;
    private RadioWmtBuilderInternal builder;


    StatusUpdateTask(RadioWmtBuilderInternal builder, int percent, String message)
    {
        this.builder = builder;
        this.percent = percent;
        this.message = message;
    }

    public final void run()
    {
        if( builder.bootTimeoutActive ) 
        {
            builder.postStatus(1, percent, message);
        }
        
    }
}
