/*
 * Lazily computes a Boolean for one component level from its protection info, or returns null
 * while the required values are not yet in the cache. Inactive protection yields false. Ring
 * protection reads one partner chosen by port side, east using OidB and west using OidC, and any
 * other side yields false. Otherwise the result is true if either partner is true.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

final class ProtectionEvaluator implements LazySource
{
    private final ProtectionManager rule;
    private final Scope afterRule;
    private final ComponentContext level;
    private final PortType mode;

    ProtectionEvaluator(final ProtectionManager rule, final Scope afterRule, final ComponentContext componentContext, final PortType mode) {
        super();
        this.rule = rule;
        this.afterRule = afterRule;
        this.level = componentContext;
        this.mode = mode;
    }

    /**
     * Gets the partner accessor for a component from the cache. The second argument is a panel
     * built for the scope rebased onto that component, with the default port type.
     */
    private static Accessor resolvePrimary(final Scope afterRule, final ValueCache cache, final ComponentContext componentKey) {
        return (Accessor)cache.lookup(componentKey, RacDiagnosticsView.createPartnerPanel(afterRule.withBaseScope(componentKey), PortType.defaultType));
    }

    public final Object evaluate(final ValueCache cache) {
        // Without the protection manager in the cache, no result can be formed yet.
        if (!cache.contains(this.rule)) {
            return null;
        }
        final ProtectionInfo pairing = this.rule.getProtectionInfo2(this.level);
        if (pairing.isActive()) {
            if (pairing.getFactory().isRingProtection()) {
                Accessor rule;
                if (this.mode == PortType.east) {
                    rule = resolvePrimary(this.afterRule, cache, pairing.getOidB());
                }
                else {
                    if (this.mode != PortType.west) {
                        return BooleanExpression.toBoolean(false);
                    }
                    rule = resolvePrimary(this.afterRule, cache, pairing.getOidC());
                }
                if (rule == null) {
                    return null;
                }
                return (Boolean) rule.getValue();
            }
            final Accessor rule = resolvePrimary(this.afterRule, cache, pairing.getOidB());
            final Accessor targetRule = resolvePrimary(this.afterRule, cache, pairing.getOidC());
            if (rule == null || targetRule == null) {
                return null;
            }
            return BooleanExpression.toBoolean((Boolean) rule.getValue() || (Boolean) targetRule.getValue());
        }
        return BooleanExpression.toBoolean(false);
    }
}
