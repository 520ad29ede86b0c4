package unnamed;

/**
 * The balancer's published state: whenever the stored state or the balance of the shares changes,
 * the balancer rebalances the shares where it should and publishes the state here.
 */
final class QuotaUpdater extends PublishedValue {
    /** The balancer, which BalancerReleaseTask reads when the state or the balance changes. */
    final QuotaBalancer balancer;

    QuotaUpdater(final QuotaBalancer balancer, Accessor state, Accessor combined) {
        this.balancer = balancer;
        setSourcesFor(new BalancerReleaseTask(this, balancer), state, combined);
    }
}
