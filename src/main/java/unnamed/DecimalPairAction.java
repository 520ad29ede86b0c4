package unnamed;

import java.math.BigDecimal;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.app.ResourceType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class DecimalPairAction extends TerminalTransaction
{

    private final DecimalTarget target;

    public DecimalPairAction(String s, AddressBearing addressbearing, Changeable changeable, DecimalTarget decimaltarget)
    {
        super(s, addressbearing, changeable);
        Preconditions.checkNoNulls(decimaltarget);
        target = decimaltarget;
    }

    protected final void handleNew(Transaction transaction)
    {
        // Two entries are requested in this order; onObjectsAlt reads the results at the same
        // positions, 0 first and 1 second.
        transaction.addEntry(new IntegerValue(getAddress(), Attributes2.DECIMAL_PAIR_FIRST, 0));
        transaction.addEntry(new IntegerValue(getAddress(), Attributes2.DECIMAL_PAIR_SECOND, 0));
    }

    protected final void onObjectsAlt(Object aobj[])
    {
        BigDecimal bigdecimal = CommanderCodec.toDecimal((IntegerValue)aobj[0]);
        BigDecimal bigdecimal1 = CommanderCodec.toDecimal((IntegerValue)aobj[1]);
        // The second value is applied before the first; finish runs only after both are set.
        target.setSecondValue(bigdecimal1);
        target.setFirstValue(bigdecimal);
        finish();
    }

    protected final void handleErrors(String as[])
    {
        // In silent mode errors are skipped rather than reported.
        if(ResourceType.isSimulated())
            super.skipErrors();
        else
            super.handleErrors(as);
    }

    protected final void onStateChanged(boolean flag, boolean flag1)
    {
        // Silent mode forces the second flag to true.
        super.onStateChanged(flag, flag1 || ResourceType.isSimulated());
    }
}
