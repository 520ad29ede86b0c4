/*
 * Transaction that lists one entry per holder when a request is built, and copies the replies back
 * into the holders. handleNew adds each holder's object for the read interface and handleNormal
 * adds its object for the write interface. Replies are matched to holders by position.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.FrameworkException;

/**
 * Transaction that reads and writes the database values of a list of holders.
 */
public final class ValueBinding extends TerminalTransaction
{
	private final ManagedObjectList items;
	private boolean changed = false;

	public ValueBinding(String ownerName, AddressBearing address, Changeable writeInterface, ManagedObjectList items)
	{
		super(ownerName, address, writeInterface);

		Preconditions.checkNoNulls(items);

		this.items = items;
	}


	public final void onObjectsAlt(Object[] replies)
	{
		DatabaseHolder[] dbs = items.getObjects();
		// The reply at index i belongs to the holder at index i.
		assert dbs.length == replies.length;

		// Changes are grouped between beginChange and endChange; the finally block ends the group
		// even when a cast or other error escapes.
		items.beginChange();
		try
		{
			for(int i=0; i<dbs.length; ++i)
			{
				DatabaseHolder db = dbs[i];
				try
				{
					ProtocolObject reply = (ProtocolObject) replies[i];

					db.setDaBase(reply);
				}
				catch(FrameworkException we)
				{
					// Failures of read-only holders are only printed; failures of other holders
					// are added to the status.
					if(db.isReadOnly())
					{
						we.printStackTrace(System.out);
					}
					else
					{
						addStatus(we.fallback());
					}
				}
			}
		}
		finally
		{
			items.endChange();
		}

		// finish runs only after every holder has been handled.
		finish();
	}


	public final void handleNew(final Transaction list)
	{
		DatabaseHolder[] dbs = items.getObjects();
		for(int i=0; i<dbs.length; ++i)
		{
			DatabaseHolder db = dbs[i];
			list.addEntry(db.getDaBase(getReadInterface()));
		}
	}


	public final void handleNormal(final Transaction list)
	{
		DatabaseHolder[] dbs = items.getObjects();
		for(int i=0; i<dbs.length; ++i)
		{
			DatabaseHolder db = dbs[i];
			list.addEntry(db.getDaBase(getWriteInterface()));
		}
	}


	protected final void onStateChanged(boolean oldState, boolean newState)
	{
		// Holders are marked as written only when both the old and the new state are true.
		if(oldState && newState)
		{
			DatabaseHolder[] dbs = items.getObjects();
			for(int i=0; i<dbs.length; ++i)
			{
				DatabaseHolder db = dbs[i];
				db.wrote();
			}
		}
	}
}
