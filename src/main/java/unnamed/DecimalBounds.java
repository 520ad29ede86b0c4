/*
 * Service contract that exposes a lower and an upper bound as a BigDecimal pair.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceInterface;

public interface DecimalBounds extends ServiceInterface
{

    public abstract BigDecimal getLowerBound();

    public abstract BigDecimal getUpperBound();
}
