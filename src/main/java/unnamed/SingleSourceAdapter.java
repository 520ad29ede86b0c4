/*
 * A composite value computed by an OperandEvaluator over a single source.
 */
package unnamed;

public final class SingleSourceAdapter extends CompositeValue {
    public SingleSourceAdapter(Accessor source) {
        super(new OperandEvaluator(source), new Accessor[]{source});
    }
}
