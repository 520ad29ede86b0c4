package unnamed;

final class PollStatusListener implements SelectionListener
{
	private ConfigurationStateMachine owner;

	PollStatusListener(ConfigurationStateMachine owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Invoked by the source state machine notify the change of the state
	 */
	public final void onSelection(StateEvent event)
	{
		// check if this is the configuration updater
		if (owner.getUpdater() == null || 
			!owner.getUpdater().equals(event.getSource()))
			owner.setState(0);
		else if (event.getCode() == 0)
		{
			// check the transaction
			Transaction tx = 
				owner.getUpdater().getTransaction();
			
			if (tx.isValid())
			{
				// Both branches end in state 0.
				if (tx.hasStatus(66))
					owner.setState(0);
				else
				{
					tx.describeEntries();
					owner.setState(0);
				}
			}
			else
			{		
				// get the poll field
				Object[] transactionContent = tx.getEntries();		
				// The poll status is read from the first entry, which must exist and be an
				// IntegerValue.
				int pollStatus = 
					((IntegerValue)transactionContent[0]).getValue();
				
				String stats = "Config save poll value - " + pollStatus;
			
				// 1 and 2 both lead to state 3; unknown values fall back to 0 like 0 itself.
				switch (pollStatus)
				{
					case 1:
						owner.setState(3);
						break;
					
					case 2:
						owner.setState(3);
						break;
					
					case 3:
						owner.setState(5);
						break;
					
					case 4:
						owner.setState(4);
						break;
					case 0:
						owner.setState(0);
						break;

					default:
						owner.setState(0);
						break;
				}
			}
		}
		else
		{
	        // done, but not very nice
			owner.setState(0);
						
		}
	}
}
