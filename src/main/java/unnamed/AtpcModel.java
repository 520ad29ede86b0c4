package unnamed;

/**
 * A link's ATPC model (AtpcPowerSettings) under the names the link screen and the protected pair
 * read it by: ATPC supported, enabled and its access are the model's three views, the minimum and
 * maximum Tx power and target fade margin its three values; as a pair, supported and enabled. A
 * target fade margin or enabling set by the protected pair goes through the model's setters.
 */
public interface AtpcModel extends AtpcSettings, ModelPair {
    Accessor getMinPowerView();

    Accessor getMaxPowerView();

    Accessor getFadeMarginView();

    RangedDecimalValue getMinPower();

    RangedDecimalValue getMaxPower();

    RangedDecimalValue getFadeMarginField();

    void setFadeMargin(java.math.BigDecimal margin);

    void setPowerEnabled(boolean enabled);

    boolean isPowerEnabled();

    default Accessor getAtpcSupported() {
        return getMinPowerView();
    }

    default Accessor getAtpcEnabled() {
        return getMaxPowerView();
    }

    default Accessor getAtpcAccess() {
        return getFadeMarginView();
    }

    default RangedDecimalValue getMinTxPower() {
        return getMinPower();
    }

    default RangedDecimalValue getMaxTxPower() {
        return getMaxPower();
    }

    default RangedDecimalValue getTargetFadeMargin() {
        return getFadeMarginField();
    }

    // What the protected pair sets goes through the model's own setters (written to the card).
    default void setTargetFadeMargin(java.math.BigDecimal margin) {
        setFadeMargin(margin);
    }

    default void setEnabled(boolean enabled) {
        setPowerEnabled(enabled);
    }

    default boolean isEnabled() {
        return isPowerEnabled();
    }

    default Accessor getFirst() {
        return getAtpcSupported();
    }

    default Accessor getSecond() {
        return getAtpcEnabled();
    }
}
