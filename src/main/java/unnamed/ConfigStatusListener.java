/*
 * Maps the reply to a ConfigurationStateMachine's pending request onto a new machine state. Events
 * from other sources, non-zero event codes and replies that report isValid all give state 0;
 * otherwise the first entry's integer status chooses state 10, 11 or 12.
 */
package unnamed;

final class ConfigStatusListener implements SelectionListener
{
	private ConfigurationStateMachine context;

	ConfigStatusListener(ConfigurationStateMachine machine)
	{
		this.context = machine;
	}

	public final void onSelection(StateEvent event)
	{
		// An event from any other source, or no pending request at all, resets the state to 0.
		if (this.context.getPendingRequest() != null
				&& this.context.getPendingRequest().equals(event.getSource()))
		{
			// A non-zero event code resets to 0 without looking at the reply.
			if (event.getCode() == 0)
			{
				Transaction transaction;
				if ((transaction = this.context.getPendingRequest().getTransaction())
						.isValid())
				{
					// Both paths end in state 0; status 66 only skips describeEntries, whose
					// returned string is not kept.
					if (transaction.hasStatus(66))
					{
						this.context.setState(0);
						return;
					}
					transaction.describeEntries();
					this.context.setState(0);
					return;
				}
				Object[] entries;
				int status;
				// The first entry must be an IntegerValue; a reply with no entries throws
				// ArrayIndexOutOfBoundsException here.
				status = ((IntegerValue) (entries = transaction
						.getEntries())[0]).getValue();
				new StringBuffer().append("Config status value - ").append(status).toString();
				// Status 2 leads to state 10, status 6 to state 11, and any other value to state
				// 12.
				switch (status)
				{

				case 2:                
					this.context.setState(10);
					return;
				case 6:
					this.context.setState(11);
					return;
				default:
					this.context.setState(12);
					return;
				}
			}
			this.context.setState(0);
			return;
		}
		this.context.setState(0);
	}
}
