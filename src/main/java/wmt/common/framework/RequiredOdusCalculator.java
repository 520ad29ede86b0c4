package wmt.common.framework;

import unnamed.Accessor;
import unnamed.DecimalValue;
import unnamed.Evaluator;

/**
 * The outdoor units a single-card type C radio needs: two while its dual ODU protection is on
 * (the primary filter), else one.
 */
final class RequiredOdusCalculator implements Evaluator {
    RequiredOdusCalculator(PhysicalComponent component) {
    }

    public Object evaluate(Accessor[] args) {
        return Boolean.TRUE.equals(args[0].getValue()) ? DecimalValue.TWO : DecimalValue.ONE;
    }
}
