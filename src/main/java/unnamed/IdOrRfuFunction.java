/*
 * Evaluator that ignores its operands. When the flag accessor holds true it returns RFU followed
 * by the index, such as RFU3 for index 3; otherwise it returns the fallback's
 * ComponentDetectionInfo id.
 */
package unnamed;

final class IdOrRfuFunction implements Evaluator
{
	private Accessor flag;
    private int index;
    private Accessor fallback;

    IdOrRfuFunction(ModelOperands owner, Accessor flag, int index, Accessor fallback)
    {
        this.flag = flag;
        this.index = index;
        this.fallback = fallback;
    }

    public final Object evaluate(Accessor[] operands)
    {
        return (( ( ( Boolean )this.flag.get() ).booleanValue() ) ? ( "RFU" + this.index ) : (( ComponentDetectionInfo )this.fallback.get()).getId());
    }
}
