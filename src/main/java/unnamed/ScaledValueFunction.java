package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.SdhMode;

// evaluates the mode value of the first argument against a factor of one million
public final class ScaledValueFunction implements Evaluator {
    public final Object evaluate(Accessor[] sources) {
        // assume mode object
        SdhMode mode = 
            (SdhMode)sources[0].getValue();
        
        // Only the first argument is read; 2048000 becomes 2.048. setScale(6) throws
        // ArithmeticException if the value has more than six decimals.
        BigDecimal modeScale = new BigDecimal(String.valueOf(mode.getNumericValue()));
        modeScale = modeScale.setScale(6);
        BigDecimal result = Arith.divide(modeScale, Arith.valueOf(1000000));
        return new DecimalValue(result);
    }
}
