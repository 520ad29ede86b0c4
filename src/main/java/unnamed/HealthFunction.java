package unnamed;

/**
 * The most a link's selected output may carry: its maximum allocation in the capability table,
 * in the units of the selected rate formatter (0 when the table has no entry).
 */
final class HealthFunction implements Evaluator
{
    private final ProtectionDiagnostics context;

    HealthFunction(ProtectionDiagnostics context)
    {
        this.context = context;
    }

    public Object evaluate(Accessor[] args)
    {
        DecimalValue max = (DecimalValue) context.monitor.lookup(Attributes2.MAX_ALLOCATION, DecimalValue.ZERO,
            new Object[] {context.outputA.getValue()});
        return new DecimalValue(((PriceFormatter) context.selector.getValue()).convert(max.intValue()));
    }
}
