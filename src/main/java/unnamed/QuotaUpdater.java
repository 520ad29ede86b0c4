package unnamed;

/**
 * The balancer's published state: whenever the stored state or the balance of the shares changes,
 * the balancer rebalances the shares where it should and publishes the state here.
 */
final class QuotaUpdater extends PublishedValue {
    QuotaUpdater(final QuotaBalancer balancer, Accessor state, Accessor combined) {
        super(new ChangeNotifier[] {state, combined}, () -> QuotaBalancer.access$800(balancer));
    }
}
