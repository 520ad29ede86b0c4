/*
 * Sets the accessor to true when the pair's first signal holds a DecimalValue whose integer value
 * is non-zero, and to false otherwise.
 */
package unnamed;

final class BooleanValueAction
    implements Callback
{

    public final void run() {
        accessor.set(BooleanExpression.toBoolean(((DecimalValue)pair.firstSignal.get()).intValue() != 0));
    }

    private DualOduPair pair;
    private Accessor accessor;

    BooleanValueAction(DualOduPair pair, Accessor accessor) {
        this.pair = pair;
        this.accessor = accessor;
    }
}
