/*
 * Reads the MIB version of a terminal element in a transaction and hands it to a MIB agent.
 * handleNew queues a read of the version attribute, and onObjectsAlt takes the reply and stores
 * it. In simulated mode a fixed version is set without reading.
 */
package unnamed;

import wmt.common.app.ResourceType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;

public final class MibVersionField extends TerminalTransaction 
{

    public MibVersionField(String name, AddressBearing scope, Changeable element, MibAgent agent)
    {
        super(name, scope, new ContextTarget(ComponentContext.of(element.getLocation())));
        // The agent must not be null.
        Preconditions.checkNoNulls(agent);
        mibAccess = agent;
    }

    @Override
    protected final void handleNew(Transaction transaction)
    {
        setMode(0);
        setIndexes(new int[] {
            0x20
        });
        transaction.add(new IntegerValue(getReadInterface(), Attributes2.MIB_VERSION, 0));
    }

    @Override
    protected final void onObjectsAlt(Object responses[])
    {
        Object response = responses[0];
        MibVersionField field = this;
        int version;
        IntegerValue value;
        // error code 0x20 is accepted and read as version 0
        if((value = (IntegerValue)response).getState() == 0x20)
            version = 0;
        else
            version = value.getValue();
        // If the agent rejects the version, the failure is recorded as a detail holding the read
        // version and 0 instead of being thrown on; finish runs in either case.
        try
        {
            mibAccess.setMibVersion(version);
        }
        catch(Exception exception)
        {
            field.addDetail("MIB Version", (new StringBuffer()).append("").append(version).toString(), "0");
        }
        finish();
    }

    @Override
    protected final void notifyChanged(String names[])
    {
        // In simulation the agent gets version 42 and an event is signalled directly.
        if(ResourceType.isSimulated())
        {
            mibAccess.setMibVersion(42);
            notifyEvent();
        } else
        {
            super.notifyChanged(names);
        }
    }

    @Override
    protected final void onStateChanged(boolean active, boolean forced)
    {
        // Simulation marks every state change as forced.
        super.onStateChanged(active, forced || ResourceType.isSimulated());
    }

    private final MibAgent mibAccess;
}
