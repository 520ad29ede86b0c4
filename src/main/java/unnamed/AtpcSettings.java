package unnamed;

/** A link's automatic transmit power control settings, each as a live value. */
public interface AtpcSettings
{
    /** Whether the link supports ATPC. */
    Accessor getAtpcSupported();

    Accessor getAtpcEnabled();

    /** Whether the ATPC settings may be changed. */
    Accessor getAtpcAccess();

    RangedDecimalValue getMinTxPower();

    RangedDecimalValue getMaxTxPower();

    RangedDecimalValue getTargetFadeMargin();

    // The names the protected pair's synchronizer (ProtectedPairComponent) reads and sets them by.

    default boolean isSupported()
    {
        return Boolean.TRUE.equals(getAtpcSupported().getValue());
    }

    default boolean isWritable()
    {
        return Boolean.TRUE.equals(getAtpcAccess().getValue());
    }

    default boolean isEnabled()
    {
        return Boolean.TRUE.equals(getAtpcEnabled().getValue());
    }

    default void setEnabled(boolean enabled)
    {
        getAtpcEnabled().setValue(Boolean.valueOf(enabled));
    }

    default RangedDecimalValue getMaximumPower()
    {
        return getMaxTxPower();
    }

    default RangedDecimalValue getMinimumPower()
    {
        return getMinTxPower();
    }

    default void setTargetFadeMargin(java.math.BigDecimal margin)
    {
        getTargetFadeMargin().setValue(margin);
    }
}
