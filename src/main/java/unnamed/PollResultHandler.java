/*
 * Turns a finished config refresh poll into a completion code for its task. These cases all
 * complete with 0: a missing request, an event from some other source, a non-zero event code, and
 * a valid transaction. Otherwise the integer in the first entry picks the code.
 */
package unnamed;

final class PollResultHandler implements
		SelectionListener
{
	PollResultHandler(final ConfigRefreshTask configRefreshTransactionIn)
	{
		configRefreshTransaction = configRefreshTransactionIn;
	}
	
	public final void onSelection(final StateEvent event)
	{
		
		// CHECKSTYLE:OFF
		if (configRefreshTransaction
				.getRequest() == null // NOPMD
				|| !configRefreshTransaction
						.getRequest().equals(
								event
										.getSource()))
		{
			configRefreshTransaction.complete(0);
			return;
		}
		// CHECKSTYLE:ON
		
		if (event.getCode() == 0)
		{
			Transaction transaction = configRefreshTransaction
					.getRequest().getTransaction();
			// CHECKSTYLE:OFF
			if (transaction.isValid()) // NOPMD					
			{
				// CHECKSTYLE:ON
				if (transaction.hasStatus(66))
				{
					configRefreshTransaction.complete(0);
				}
				else
				{
					transaction.describeEntries();
					configRefreshTransaction.complete(0);
				}
			}
			else
			{
				// Expects at least one entry, with the first being an IntegerValue; otherwise this
				// line or the cast throws.
				Object[] entry = transaction.getEntries();
				IntegerValue iv = (IntegerValue) entry[0];
				int eventValue = iv.getValue();
				StringBuffer buf = new StringBuffer();
				buf.append("Config Refresh poll value - ").append(eventValue).toString();
				// Poll values 1 and 2 both give 2, 3 gives 4, and 4 gives 3. For example, a poll
				// value of 3 completes the task with 4. Any other value gives 0.
				switch (eventValue)
				{
					case 2:
					case 1:
					{
						configRefreshTransaction.complete(2);
						break;
					}
					case 3:
					{
						configRefreshTransaction.complete(4);
						break;
					}
					case 4:
					{
						configRefreshTransaction.complete(3);
						break;
					}
					default:
					{
						configRefreshTransaction.complete(0);
						break;
					}
				}
			}
		}
		else
		{
			configRefreshTransaction.complete(0);
		}
		return;
	}
	
	private ConfigRefreshTask configRefreshTransaction;
}
