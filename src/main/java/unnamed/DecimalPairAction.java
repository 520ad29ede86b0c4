/*
 * Reads two decimal values from the device in one transaction, hands them to a DecimalTarget, then
 * finishes. handleNew queues both attributes with a placeholder value of 0, and onObjectsAlt
 * decodes the replies in that same order. In simulated mode, errors are skipped and every state
 * change is passed on as successful.
 */
package unnamed;

import java.math.BigDecimal;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.app.ResourceType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class DecimalPairAction extends TerminalTransaction
{

    private final DecimalTarget target;

    public DecimalPairAction(String name, AddressBearing addressBearing, Changeable changeable, DecimalTarget decimalTarget)
    {
        super(name, addressBearing, changeable);
        Preconditions.checkNoNulls(decimalTarget);
        target = decimalTarget;
    }

    protected final void handleNew(Transaction transaction)
    {
        transaction.addEntry(new IntegerValue(getAddress(), Attributes2.DECIMAL_PAIR_FIRST, 0));
        transaction.addEntry(new IntegerValue(getAddress(), Attributes2.DECIMAL_PAIR_SECOND, 0));
    }

    protected final void onObjectsAlt(Object objects[])
    {
        // Indices 0 and 1 match the order in which handleNew added the two entries: first, then
        // second.
        BigDecimal first = CommanderCodec.toDecimal((IntegerValue)objects[0]);
        BigDecimal second = CommanderCodec.toDecimal((IntegerValue)objects[1]);
        target.setSecondValue(second);
        target.setFirstValue(first);
        finish();
    }

    protected final void handleErrors(String errors[])
    {
        if(ResourceType.isSimulated())
            super.skipErrors();
        else
            super.handleErrors(errors);
    }

    protected final void onStateChanged(boolean onInitialConnect, boolean success)
    {
        // When simulated, success is forced to true; for example, a failed reply (false) during
        // simulation is still reported as success.
        super.onStateChanged(onInitialConnect, success || ResourceType.isSimulated());
    }
}
