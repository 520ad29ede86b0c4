/*
 * Describes a decimal range by lower bound, upper bound, step and tolerance; DEFAULT is backed by
 * a ZeroDecimalSource.
 */
package unnamed;

import java.math.BigDecimal;

interface DecimalRange {

    public abstract BigDecimal getLowerBound();

    public abstract BigDecimal getUpperBound();

    public abstract BigDecimal getStep();

    public abstract BigDecimal getTolerance();

    final static DecimalRange DEFAULT = new ZeroDecimalSource();
    
}
