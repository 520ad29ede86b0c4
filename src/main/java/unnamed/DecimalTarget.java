package unnamed;

import java.math.BigDecimal;

/**
 * What takes the two decimal values DecimalPairAction reads from the terminal.
 */
public interface DecimalTarget
{
    void setFirstValue(BigDecimal value);

    void setSecondValue(BigDecimal value);
}
