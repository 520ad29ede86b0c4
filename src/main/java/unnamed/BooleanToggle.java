/*
 * Links a Boolean to a numeric circuit node, but only while the toggle accessor holds true.
 * evaluate reports true when the node's integer is non-zero. process writes -1 for true and 0 for
 * false. While the toggle is false, evaluate returns false and process changes nothing.
 */
package unnamed;

import java.math.BigDecimal;

final class BooleanToggle implements ArgumentProcessor, Evaluator
{
    private Accessor toggle;
    private CircuitNode node;
    
    BooleanToggle(final PerformancePanel2 performancePanel2, final Accessor toggle, final CircuitNode node) {
        super();
        this.toggle = toggle;
        this.node = node;
    }
    
    public final Object evaluate(final Accessor[] array) {
        if ((Boolean)this.toggle.getValue()) {
            int n;
            // For example, a node value of 5 gives n = 0 and so true, while 0 gives n = 1 and so
            // false.
            if (((DecimalValue)this.node.getValue()).intValue() == 0) {
                n = 1;
            }
            else {
                n = 0;
            }
            return BooleanExpression.toBoolean(n == 0);
        }
        return BooleanExpression.toBoolean(false);
    }
    
    public final void process(final Object o, final Accessor[] array) {
        final Boolean b = (Boolean)o;
        if ((Boolean)this.toggle.getValue()) {
            if (b) {
                // True is written as -1 rather than 1. evaluate reads any non-zero as true, so the
                // value reads back as true.
                this.node.setValue(new DecimalValue(BigDecimal.valueOf(-1L)));
                return;
            }
            this.node.setValue(new DecimalValue(BigDecimal.valueOf(0L)));
        }
    }
}
