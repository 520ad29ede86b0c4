package unnamed;

final class ReleaseTask2
    implements Callback
{
    /**
     * Releases the balancer read from the handle at run time.
     */
    public final void run()
    {
        QuotaBalancer.release(owner.balancer);
    }

    private QuotaUpdater owner;

    ReleaseTask2(QuotaUpdater handle, QuotaBalancer balancer)
    {
        owner = handle;
    }
}
