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
}
