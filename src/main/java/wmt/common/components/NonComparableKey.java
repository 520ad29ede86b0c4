package wmt.common.components;

/**
 A key that does not support equality checks.
 */
public final class NonComparableKey {

    /**
     * Both arguments are ignored.
     */
    public NonComparableKey(CounterType type, SwitchRole role) {
    }

    public final boolean equals(final Object obj) {
        // Every call throws, even with the same instance as the argument.
        throw new RuntimeException("Not supported");
    }
}
