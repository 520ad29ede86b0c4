package unnamed;

import java.math.BigDecimal;

/** A channel bandwidth in kHz as MHz text, such as "27.5 MHz". */
final class RateText
{
    private RateText()
    {
    }

    static String format(DecimalValue kHz)
    {
        return new BigDecimal(kHz.doubleValue()).movePointLeft(3).stripTrailingZeros().toPlainString() + " MHz";
    }
}
