package unnamed;

/**
 * A DPP status row's text: the column's value while a DPP partner IP is configured, else nothing.
 */
final class PartnerValueFunction implements Evaluator
{
    private final RacDiagnosticsView view;
    private final Accessor partnerIp;
    private final Accessor value;

    PartnerValueFunction(RacDiagnosticsView view, Accessor partnerIp, Accessor value)
    {
        this.view = view;
        this.partnerIp = partnerIp;
        this.value = value;
    }

    public Object evaluate(Accessor[] args)
    {
        if (!partnerIp.isPresent() || "".equals(String.valueOf(partnerIp.getValue())))
        {
            return "";
        }
        return value.isPresent() ? value.getValue() : Localizer.lookup("COMMON_UNKNOWN");
    }
}
