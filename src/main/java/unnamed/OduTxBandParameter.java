/*
 * Runs a terminal query in two modes. In mode 0 it reads the ODU transmit band. In mode 2 it
 * requests transmit levels, and each nonzero level is sent to a sink together with the band read
 * earlier. A zero level finishes the transaction.
 */
package unnamed;

import java.math.BigDecimal;

public final class OduTxBandParameter extends TerminalTransaction
{

    public OduTxBandParameter(String oid, wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable changable, BandSpacingSource sink)
    {
        super(oid, address, changable);
        Preconditions.checkNoNulls(sink);
        metricsSink = sink;
    }

    protected final void fillRequest(Transaction req)
    {
        setMode(0);
        req.addEntry(new IntegerValue(getReadInterface(), Attributes2.ODU_TX_BAND, 0));
    }

    protected final void onObjects(Object objects[])
    {
        IntegerValue value = (IntegerValue)objects[0];
        try
        {
            int ductalTune = portal.core.protocol.commander.CommanderCodec.toBandCode(value.getValue());
            band = FrequencyBandType.fromValue(ductalTune);
        }
        catch(Exception e)
        {
            // An unreadable band code falls back to TX_HIGH. It also records a detail that shows
            // the raw value as unknown, next to the band used instead.
            band = FrequencyBandType.TX_HIGH;
            addDetail("ODU Tx Band", (new StringBuilder()).append("Unknown (").append(value.getValue()).append(")").toString(), band.getName());
        }
    }

    protected final void handleNew(Transaction req)
    {
        // The sink is reset before the level request is added, so readings from an earlier run are
        // not mixed with new ones.
        setMode(2);
        metricsSink.reset();
        sendQuery(req);
    }

    protected final void handleDelete(Transaction req)
    {
        sendQuery(req);
    }

    private void sendQuery(Transaction req)
    {
        req.addEntry(new IntegerValue(getReadInterface(), Attributes2.ODU_TX_LEVEL, 0));
    }

    protected final void handleNormal(Transaction req)
    {
    }

    protected final void onObjectsAlt(Object objects[])
    {
        IntegerValue value = (IntegerValue)objects[0];
        // Each nonzero level is decoded and pushed with the stored band. That band stays null if
        // onObjects never ran.
        if(value.getValue() == 0)
        {
            finish();
            return;
        } else
        {
            BigDecimal power = portal.core.protocol.commander.CommanderCodec.toDecimal(value);
            metricsSink.update(band, power);
            return;
        }
    }

    private final BandSpacingSource metricsSink;
    private FrequencyBandType band;
}
