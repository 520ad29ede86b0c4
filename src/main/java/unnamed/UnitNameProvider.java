/*
 * Returns the name of the unit that the type map gives for the TDM media kind; the evaluate
 * arguments are not read.
 */
package unnamed;

final class UnitNameProvider
    implements Evaluator
{

    private Accessor source;

    UnitNameProvider(UsageProgressPanel panel, Accessor accessor)
    {
        source = accessor;
    }

    public final Object evaluate(Accessor args[])
    {
        return ((TypeSizeMap)source.getValue()).getUnitForType(MediaKind.tdm).getName();
    }
}
