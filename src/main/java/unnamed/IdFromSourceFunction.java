/*
 * Evaluator that ignores its operands and returns the id of the ComponentDetectionInfo held by the
 * source accessor.
 */
package unnamed;

final class IdFromSourceFunction implements Evaluator
{
	private Accessor source;

    IdFromSourceFunction(ModelOperands owner, Accessor source)
    {
        this.source = source;
    }

    public final Object evaluate(Accessor[] operands)
    {
    	return (( ComponentDetectionInfo )this.source.get() ).getId();
    }
}
