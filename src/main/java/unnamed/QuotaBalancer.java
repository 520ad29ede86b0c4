/*
 * Splits a fixed budget of 16 share units among the enabled ports of a port set and writes the
 * split back into each port's share. The constructor merges every port's share and enabled state
 * into one composite value and builds an updater over the owner state and that composite.
 * rebalance runs inside a Manager batch. On first use it seeds the state from the composite;
 * otherwise it rewrites the shares when both state and composite are false, and then mirrors the
 * state into the updater. isBalanced compares the stored shares with a fresh computation.
 */
package unnamed;

public final class QuotaBalancer {
    private final PortSet config;
    final QuotaUpdater updater;
    Accessor combined;
    Accessor state;

    public QuotaBalancer(PortSet config, Accessor owner) {
        this.state    = owner;
        this.config = config;
        Accessor[] values = new Accessor[config.getPortCount()];
        Accessor[] states = new Accessor[config.getPortCount()];
        for (int i=0; i<config.getPortCount(); ++i) {
            final PortSlot ppi = config.getPort(i);
            values[i] = ppi.getShare();
            states[i] = ppi.getEnabledState();
        }
        // The composite's operands are all shares first, then all enabled states.
        combined   = new CompositeValue(
                (Accessor[])ConnectionAction.concatArrays(values, new Accessor[][] {states}),
                new DefaultValueSupplier(this)
        );
        updater = new QuotaUpdater(this, this.state, combined);
    }
    
    /**
     * Gives each enabled member 16 / n units, plus one extra unit to the first 16 % n enabled
     * members counted from one end; disabled members get 0. With 3 enabled members that is 5 each
     * with remainder 1, so 6, 5, 5 from the chosen end. The result is indexed like getMembers.
     */
    final int[] computeShares() {
        final PortSlot[] members = this.getMembers();
        final int[] shares = new int[members.length];
        
        // how many enabled ports take part in the split?
        final int enabledCount;
        if ( (enabledCount = countEnabled(members)) == 0) {
            return shares;
        }
        
        final int quotaDivisor = 16 / enabledCount;
        final int quotaModulo  = 16 % enabledCount;
        
        // The remainder goes to the right-most enabled members when it equals the number of
        // enabled connected channel ports, otherwise to the left-most. Counting reads
        // getEnabledState, while the loops below test isEnabled.
        if (quotaModulo == countEnabled(config.getConnectedChannelPorts())) {
            // balance from right side end
            int nEnabled = 0;
            for (int i=shares.length-1; i>=0; --i) {
                if (members[i].isEnabled()) {
                    shares[i] = ((nEnabled++ < quotaModulo)? 1 : 0) + quotaDivisor;
                }
            }
        } else {
            // balance from left side end
            int nEnabled = 0;
            for (int i=0; i<shares.length; ++i) {
                if (members[i].isEnabled()) {
                    shares[i] = ((nEnabled++ < quotaModulo)? 1 : 0) + quotaDivisor;
                }
            }
        }
        return shares;
    }
    
    final PortSlot[] getMembers() {
        // Primary ports followed by channel ports; this order defines the indexes used by
        // computeShares and isBalanced.
        return (PortSlot[])ConnectionAction.concatArrays(config.getPrimaryPorts(), new PortSlot[][] {config.getChannelPorts()});
    }
    
    private static int countEnabled(final PortSlot[] members) {
        int r = 0;
        for (int i=0; i<members.length; ++i) {
            if (((Boolean)members[i].getEnabledState().getValue()).booleanValue()) {
                ++r;
            }
        }
        return r;
    }

    public final Accessor getState() {
        return this.updater;
    }

    // true when every member's share already matches the computed split
    static boolean isBalanced(QuotaBalancer balancer) {
        int[] shares = balancer.computeShares();
        PortSlot[] members = balancer.getMembers();
        for (int i = 0; i < members.length; i++) {
            if (((DecimalValue) members[i].getShare().getValue()).intValue() != shares[i]) {
                return false;
            }
        }
        return true;
    }

    /** BalancerReleaseTask's name for rebalance. */
    static void release(QuotaBalancer balancer) {
        rebalance(balancer);
    }

    // recomputes the shares inside one change batch and publishes the state
    static void rebalance(QuotaBalancer balancer) {
        Manager.begin();
        try {
            if (balancer.combined.hasValue()) {
                // A null state is seeded with the negated composite value, written to both updater
                // and state.
                if (balancer.state.getValue() == null) {
                    Boolean enabled = BooleanExpression.toBoolean(!(Boolean) balancer.combined.getValue());
                    balancer.updater.setValue(enabled);
                    balancer.state.setValue(enabled);
                } else if (!(Boolean) balancer.state.getValue() && !(Boolean) balancer.combined.getValue()) {
                    int[] shares = balancer.computeShares();
                    PortSlot[] members = balancer.getMembers();
                    for (int i = 0; i < members.length; i++) {
                        members[i].getShare().setValue(new DecimalValue(shares[i]));
                    }
                }
                balancer.updater.setValue(balancer.state.getValue());
            } else {
                // Without a composite value the updater is cleared instead of mirroring the state.
                balancer.updater.clear();
            }
        } finally {
            // Closing in finally ends the batch even when a cast or setter throws.
            Manager.end();
        }
    }

}
