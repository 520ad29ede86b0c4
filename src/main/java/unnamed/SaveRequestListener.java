package unnamed;

final class SaveRequestListener implements SelectionListener
{
	private ConfigurationStateMachine owner;

	SaveRequestListener(ConfigurationStateMachine owner)
	{
		this.owner = owner;
	}

	/**
	 * The reply to the save request: taken by the terminal, the machine goes on to poll the save
	 * (2); refused, failed or from another request, the save fails (0).
	 */
	public final void onSelection(StateEvent event)
	{
		if (owner.getPendingRequest() != null && owner.getPendingRequest().equals(event.getSource())
				&& event.getCode() == 0 && !event.getState().isValid())
			owner.setState(2);
		else
			owner.setState(0);
	}
}
