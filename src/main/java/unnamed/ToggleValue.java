package unnamed;

import java.util.List;

/**
 * A detector's reading: the first value of its list, negated for a negative detector (null while
 * the list is empty).
 */
final class ToggleValue implements Evaluator
{
    private final boolean negative;

    ToggleValue(boolean negative)
    {
        this.negative = negative;
    }

    public Object evaluate(Accessor[] args)
    {
        List values = (List) args[0].getValue();
        if (values.isEmpty())
            return null;
        DecimalValue value = (DecimalValue) values.get(0);
        return negative ? DecimalValue.ZERO.subtract(value) : value;
    }
}
