/*
 * Holds limits, a scale and an editable flag fixed at construction; only the amount can change
 * afterwards.
 */
package unnamed;

import java.math.BigDecimal;

/** A decimal amount between limits, shown with a number of decimal places. */
public class AmountRange
{
    private final BigDecimal minimum;
    private final BigDecimal maximum;
    private final int scale;
    private final boolean editable;
    private BigDecimal amount;

    AmountRange(BigDecimal minimum, BigDecimal maximum, BigDecimal amount, int scale, boolean editable) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.amount = amount;
        this.scale = scale;
        this.editable = editable;
    }

    /**
     * Stores the amount as given, without applying the limits or scale.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
