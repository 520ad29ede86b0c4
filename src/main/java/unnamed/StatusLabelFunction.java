package unnamed;

/**
 *
 * {@link Evaluator} returning "Unknown" when the status value is the unknown
 * {@link RemoteService}, and the text of the value source otherwise.
 */
final class StatusLabelFunction implements Evaluator
{
    private Accessor statusValue;
    private Accessor valueSource;

    /**
     * The view is not kept.
     */
    StatusLabelFunction(RacDiagnosticsView view,
            Accessor statusValue,
            Accessor valueSource)
    {
        this.statusValue = statusValue;
        this.valueSource = valueSource;
    }

    public final Object evaluate(Accessor[] none)
    {
        if( RemoteService.UNKNOWN.equals( this.statusValue.getValue() ))
            return "Unknown";

        // A null value from valueSource throws NullPointerException. A null status is simply
        // treated as known.
        return this.valueSource.getValue().toString();
    }
}
