/*
 * Builds one LinkAggregationCheck from a terminal model, a lookup, a guarded skip-on-replace chain
 * and the scope's Ethernet types, and wraps it in a single tree node. It exposes two composites
 * over that node: the primary adds a SingleArgPredicate and the secondary a PartnerEvaluator given
 * this pair.
 */
package unnamed;

/**
 * Provides a primary and a secondary model built on one shared source.
 */
public final class PartnerModelPair {

    public PartnerModelPair(Owner facility, HierarchyNode parent) {
        final Accessor skipOnReplace = ErrorUtils.buildGuardedChain(facility, parent,
                Attributes2.SKIP_ON_REPLACE);
        final Accessor optionSource = LookupFactory.create(facility);
        final TerminalModel termModel = new TerminalModel(facility);
        final Accessor roSource = EthernetTypes.forScope(
                new Scope(facility, parent));
        // Both models share this node, so they read the same inputs.
        final TreeNodeWrapper roledSvc =
                new TreeNodeWrapper(new LinkAggregationCheck(
                        termModel, optionSource, skipOnReplace, roSource));
        primary = new CompositeValue(roledSvc, new SingleArgPredicate());
        secondary = new CompositeValue(roledSvc,
                new PartnerEvaluator(this));
    }

    public final Accessor getPrimaryModel() {
        return primary;
    }

    public final Accessor getSecondaryModel() {
        return secondary;
    }

    private final Accessor primary;
    private final Accessor secondary;
}
