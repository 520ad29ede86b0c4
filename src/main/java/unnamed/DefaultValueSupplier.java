package unnamed;

/**
 * Whether every port's share already equals the balancer's split.
 */
final class DefaultValueSupplier implements Evaluator {
    private final QuotaBalancer balancer;

    DefaultValueSupplier(QuotaBalancer balancer) {
        this.balancer = balancer;
    }

    public final Object evaluate(Accessor[] args) {
        return BooleanExpression.toBoolean(QuotaBalancer.isBalanced(balancer));
    }
}
