/*
 * Callback that, when run, releases the balancer its QuotaUpdater holds at that moment.
 */
package unnamed;

final class BalancerReleaseTask
    implements Callback
{
    public final void run()
    {
        QuotaBalancer.release(owner.balancer);
    }

    private QuotaUpdater owner;

    BalancerReleaseTask(QuotaUpdater handle, QuotaBalancer balancer)
    {
        owner = handle;
    }
}
