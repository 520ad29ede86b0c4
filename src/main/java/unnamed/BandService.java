/*
 * Reads one integer from the terminal and applies it as the frequency band of the ready-checkable
 * service given at construction. handleNew queues a single ODU_TX_BAND entry starting at 0, and
 * onObjectsAlt later converts the first returned value to a band and sets it. If conversion or
 * setting fails, a detail records the unknown raw value beside the band the service still reports.
 * finish runs on both paths.
 */
package unnamed;

public final class BandService extends TerminalTransaction
{

    public BandService(String name, wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable origin, ReadyCheckable signal)
    {
        super(name, address, origin);
        Preconditions.checkNoNulls(signal);
        portService = signal;
    }

    protected final void handleNew(Transaction tx)
    {
        tx.addEntry(new IntegerValue(getReadInterface(), Attributes2.ODU_TX_BAND, 0));
    }

    protected final void onObjectsAlt(Object vals[])
    {
        IntegerValue val = (IntegerValue)vals[0];
        try
        {
            portService.setBand(FrequencyBandType.fromValue(portal.core.protocol.commander.ValueConverter.toInt(val.getValue())));
        }
        catch(Exception ex)
        {
            // The band read here is the one the service kept, so the detail shows the rejected raw
            // value, for example "Unknown (7)", next to it.
            FrequencyBandType newBand = portService.getBand();
            addDetail("ODU Tx Band", (new StringBuffer()).append("Unknown (").append(val.getValue()).append(")").toString(), newBand.getName());
        }
        finish();
    }

    private final ReadyCheckable portService;
}
