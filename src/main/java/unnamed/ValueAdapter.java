package unnamed;

import java.math.BigDecimal;

/**
 * A value the terminal holds in units of 10^-decimals (a code), read and written as the decimal
 * it stands for: with 1 decimal, 125 reads 12.5.
 */
final class ValueAdapter implements Operation
{
    private final Accessor raw;
    private final int decimals;

    ValueAdapter(Accessor raw, int decimals)
    {
        this.raw = raw;
        this.decimals = decimals;
    }

    public OutputTarget[] getOperands()
    {
        return new OutputTarget[] {raw};
    }

    public Object operate()
    {
        return new DecimalValue(((DecimalValue) raw.getValue()).bigDecimalValue().movePointLeft(decimals));
    }

    public void inverse(Object value)
    {
        BigDecimal code = ((DecimalValue) value).bigDecimalValue().movePointRight(decimals);
        raw.setValue(new DecimalValue(code.setScale(0, BigDecimal.ROUND_HALF_UP)));
    }
}
